/*
 * Adds nothing, so it behaves exactly as EdgeToEdgeImpl30.
 */
package unnamed;

public final class EdgeToEdgeImpl35 extends EdgeToEdgeImpl30 {
}
