/*
 * Pairs a ready value with the class it is looked up by; the private constructor leaves of as the
 * only way to create one.
 */
package unnamed;

public final class ComponentDependency {
    public final Object value;
    public final Class type;

    private ComponentDependency(Object value, Class type) {
        this.value = value;
        this.type = type;
    }

    public static ComponentDependency of(Object value, Class type) {
        return new ComponentDependency(value, type);
    }
}
