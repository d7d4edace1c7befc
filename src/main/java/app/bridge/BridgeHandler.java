/*
 * Base for one bridge action: JsBridge matches getAction against each request's action, then calls
 * handleSync for a string reply or handleAsync, which reports through onResult.
 */
package app.bridge;

import android.content.Context;

import com.melmeto.melmeto.bean.BridgeDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

//JS同步，异步
public abstract class BridgeHandler {
    public final Context context;

    public BridgeHandler(Context context) {
        this.context = context;
    }

    public abstract String getAction();

    public abstract String handleSync(BridgeDataBean data);

    public abstract void handleAsync(BridgeDataBean data, Function1<? super String, Unit> onResult);
}
