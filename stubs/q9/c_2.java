package q9;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Stand-in for XUpdate's IUpdatePrompter (XUpdate is not served by any registry): shows a found update.
 */
public interface c_2 {
    /** Shows the update; the proxy starts its download. */
    void b(UpdateEntity updateEntity, d_2 updateProxy, PromptEntity promptEntity);
}
