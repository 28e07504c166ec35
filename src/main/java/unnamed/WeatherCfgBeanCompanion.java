package unnamed;

/** WeatherCfgBean's companion object; the bean's constants stand on the bean itself. */
public final class WeatherCfgBeanCompanion {
}
