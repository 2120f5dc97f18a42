/*
 * Three output variants as plain enum constants, with no extra data.
 */
package unnamed;

public enum OutputVariant {
    TINK, CRUNCHY, NO_PREFIX
}
