package o9;

import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import q9.c_2;
import q9.d_2;
import util.NetworkClient;

/**
 * Stand-in for XUpdate's DefaultUpdateProxy (XUpdate is not served by any registry): takes what the
 * update check found and, when there is an update, shows it through the prompter; downloads on request.
 */
public class UpdateProxyImpl extends UpdateRunner implements d_2 {
    private final c_2 prompter;

    public UpdateProxyImpl(Context context, NetworkClient networkClient, c_2 prompter) {
        super(context, networkClient);
        this.prompter = prompter;
    }

    /** The update was found: offer it (XUpdate's findNewVersion). */
    public void startDownload(UpdateEntity updateEntity, d_2 updateProxy) {
        if (updateEntity != null && updateEntity.isHasUpdate() && prompter != null) {
            prompter.b(updateEntity, updateProxy, new PromptEntity());
        }
    }
}
