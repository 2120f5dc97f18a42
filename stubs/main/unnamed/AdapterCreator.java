// Ad SDK stand-in: mediation adapter creator.
package unnamed;

public final class AdapterCreator {}
