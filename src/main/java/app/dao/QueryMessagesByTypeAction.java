/*
 * Loads the assistant messages of one type, oldest first, and marks each one as fully revealed
 * before returning the same list it received from the DAO.
 */
package app.dao;

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryMessagesByTypeAction extends Lambda<List<? extends AssistantMessageBean>> implements Function0<List<? extends AssistantMessageBean>> {
    public final int assistantType;

    public QueryMessagesByTypeAction(int i) {
        super(0);
        this.assistantType = i;
    }

    @Override
    public final List<AssistantMessageBean> invoke() {
        List<AssistantMessageBean> findByType = AssistantDbExecutor.getAssistantDao().findByType(this.assistantType);
        // loaded messages are shown fully typed out
        for (AssistantMessageBean assistantMessageBean : findByType) {
            // Setting the index to the content length leaves a typewriter effect nothing more to
            // reveal; for content "Hi" the index becomes 2.
            assistantMessageBean.setTypewriterIndex(assistantMessageBean.getContent().length());
        }
        return findByType;
    }
}
