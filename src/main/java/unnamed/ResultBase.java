package unnamed;

/**
 * A step of a theme download as its observers see it: DownloadProgress, ExtractingProgress,
 * SuccessResult or ErrorResult.
 */
public abstract class ResultBase {
}
