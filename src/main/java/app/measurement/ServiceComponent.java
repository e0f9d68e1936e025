/*
 * Base class that passes the measurement service's context to ConfigReader and keeps the service
 * for subclasses.
 */
package app.measurement;

public class ServiceComponent extends ConfigReader {
    public final MeasurementService2 measurement;

    public ServiceComponent(MeasurementService2 measurementService2) {
        super(measurementService2.context);
        this.measurement = measurementService2;
    }
}
