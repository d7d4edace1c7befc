/*
 * Supplies the lazy initializer for the dialog's view binding: invoke() inflates the layout with
 * the owning dialog's layout inflater, and Kotlin's lazy calls it once, on the first getBinding().
 */
package app.cognition.listeners;

import com.melmeto.melmeto.databinding.DialogCognitionAvailableTimesExhaustedBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogBindingInflater extends Lambda implements Function0 {
    public final AvailableTimesExhaustedDialog owner;
    public DialogBindingInflater(AvailableTimesExhaustedDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return DialogCognitionAvailableTimesExhaustedBinding.inflate(this.owner.getLayoutInflater());
    }
}
