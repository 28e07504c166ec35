package unnamed;

/**
 * An application that wants to hear of the apps the search screen starts. The search results
 * check for it before starting an app (ClickHandler3 kinds 7 and 8).
 */
public interface LaunchReporter {
}
