/*
 * Turns a set of view-model class names and a view-model component builder into Hilt's factory of
 * view-model factories, entering each name as a key in a class-keyed map.
 */
package factories;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.
// create(keys, builder) = newInstance; the view-model class names are handed on as Hilt 2.52's
// lazy class-key map (name -> true).
public final class ViewModelFactoriesBuilder {
    /**
     * No instances are made; only the static create is used.
     */
    private ViewModelFactoriesBuilder() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory create(Set<String> viewModelNames,
            ViewModelComponentBuilder viewModelComponentBuilder) {
        // The builder is sized to the set, so it never has to grow. An empty set gives an empty
        // map, and a Set cannot hold a name twice.
        MapBuilder<String, Boolean> keys = MapBuilder.newMapBuilder(viewModelNames.size());
        for (String name : viewModelNames) {
            keys.put(name, Boolean.TRUE);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(keys.build()), viewModelComponentBuilder);
    }
}
