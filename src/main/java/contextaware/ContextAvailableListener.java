package contextaware;

// Stands for androidx.activity.contextaware.OnContextAvailableListener.
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
