/*
 * Reply for a created payment: an id plus a nested payload carrying an order info string.
 */
package com.melmeto.melmeto.bean;

public final class PaymentResponse {

    private String id = "";
    /**
     * The payload starts as an empty instance, so getPayload().getOrder_info() yields an empty
     * string rather than throwing, unless setPayload stores null.
     */
    private Payload payload = new Payload();

    public static final class Payload {

        private String order_info = "";

        public final String getOrder_info() {
            return this.order_info;
        }

        public final void setOrder_info(String order_info) {
            this.order_info = order_info;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final Payload getPayload() {
        return this.payload;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPayload(Payload payload) {
        this.payload = payload;
    }
}
