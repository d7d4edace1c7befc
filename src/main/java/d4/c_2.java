package d4;

import com.facebook.appevents.ml.ModelManager;

/** Facebook's ModelManager under its renamed name: c() hands on to its predict(). */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    /** The model tasks, as {@link ModelManager.Task}. */
    public enum a_2 {
        MTML_APP_EVENT_PREDICTION(ModelManager.Task.MTML_APP_EVENT_PREDICTION);

        final ModelManager.Task task;

        a_2(ModelManager.Task task) {
            this.task = task;
        }
    }

    /** Hands on to {@link ModelManager#predict}; null when the model is not loaded. */
    public static String[] c(a_2 task, float[][] denses, String[] texts) {
        return ModelManager.predict(task.task, denses, texts);
    }
}
