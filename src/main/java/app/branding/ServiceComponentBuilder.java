package app.branding;

import android.app.Service;

/**
 * Builder of a service's component. Hilt's managers call service(Service), the graph sets it
 * through setService.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    ServiceComponentBuilder setService(Service service);

    @Override
    ServiceComponent build();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return setService(service);
    }
}
