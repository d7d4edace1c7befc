package flow;

// kotlinx.coroutines.flow.Flow under this name.
public interface DataFlow<T> extends kotlinx.coroutines.flow.Flow<T> {
}
