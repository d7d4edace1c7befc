/*
 * Carries a composition sample id, an optional needed text length and a prompt, copying the
 * camelCase constructor arguments into snake_case fields.
 */
package com.melmeto.melmeto.bean;

public final class CreateBody {

    private int composition_sample_id;
    /**
     * A boxed Integer, so it can be null, while composition_sample_id is an int and always holds a
     * number.
     */
    private Integer need_text_length;

    private String prompt;

    public CreateBody(int compositionSampleId, Integer needTextLength, String prompt) {
        composition_sample_id = compositionSampleId;
        need_text_length = needTextLength;
        this.prompt = prompt;
    }

    public final int getComposition_sample_id() {
        return this.composition_sample_id;
    }

    public final Integer getNeed_text_length() {
        return this.need_text_length;
    }

    public final String getPrompt() {
        return this.prompt;
    }

    public final void setComposition_sample_id(int i) {
        this.composition_sample_id = i;
    }

    public final void setNeed_text_length(Integer num) {
        this.need_text_length = num;
    }

    public final void setPrompt(String str) {
        this.prompt = str;
    }

}
