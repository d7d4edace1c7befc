package target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget under the name the code extends, with the one-argument onResourceReady it overrides. */
public abstract class LoadTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(T resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }
}
