package unnamed;

/**
 * A model update job: it runs against the launcher model it was made for, and its result reaches
 * the model's callbacks (TargetActionRunnable kind 8, ModelActionRunnable).
 */
public class ModelUpdateTask {
    public final Object model;

    public ModelUpdateTask(Object model) {
        this.model = model;
    }
}
