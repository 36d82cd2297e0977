package ig;

// Stands for dagger.hilt.internal.GeneratedComponentManager; c = generatedComponent.
public interface c_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
