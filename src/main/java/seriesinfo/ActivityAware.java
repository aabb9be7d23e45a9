package seriesinfo;

/** Marks the activity that hosts the series-info fragments. */
public interface ActivityAware {
}
