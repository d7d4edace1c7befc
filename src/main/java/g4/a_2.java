package g4;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

/** Facebook's suggested-events PredictionHistoryManager under its renamed name: a() is addPrediction. */
public final class a_2 {
    private a_2() {
    }

    public static void a(String pathId, String predictedEvent) {
        PredictionHistoryManager.addPrediction(pathId, predictedEvent);
    }
}
