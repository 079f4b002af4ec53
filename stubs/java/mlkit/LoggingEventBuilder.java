// Stand-in for ML Kit's logging event builder: model type and options.
package mlkit;

public class LoggingEventBuilder {
    public ModelType modelType;
    public LoggingOptions options;
}
