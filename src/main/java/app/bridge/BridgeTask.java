package app.bridge;

import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.widget.dsbridge.CompletionHandler;

import org.json.JSONObject;

//线程执行
public final class BridgeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BridgeTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 0: {
                BridgeHandler handler = (BridgeHandler) first;
                BridgeDataBean data = (BridgeDataBean) second;
                CompletionHandler<JSONObject> handler2 = (CompletionHandler<JSONObject>) third;
                if (handler != null) {
                    handler.handleAsync(data, new JsBridge.Callback(data, handler2));
                }
                return;
            }
            default:
                return;
        }
    }
}
