/*
 * Keeps a single process-wide context that owns a component registry. initialize must run once
 * before getInstance or getComponent; the shared lock guards the static instance. Registrars are
 * found from the application context, the context and this object are added as extra dependencies,
 * and eager components are started before initialize returns. Lookups go through the registry.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MlKitContext {
  public static final Object lock = new Object();
  public static MlKitContext instance;

  public ComponentRegistry componentRuntime;

  /** Gets the singleton instance of {@link MlKitContext}. */
  public static MlKitContext getInstance() {
    // Fails with the check's exception when called before initialize.
    synchronized (lock) {
      Checks.checkState(
              "MlKitContext has not been initialized",
              instance != null);
      return Objects.requireNonNull(instance);
    }
  }

  /** Initializes the singleton instance with component discovery. */
  public static MlKitContext initialize(
      Context context, Executor discoveryExecutor) {
    synchronized (lock) {
      // A second initialize fails; only the first call may create the instance.
      Checks.checkState(
              "MlKitContext is already initialized",
                      instance == null);
      MlKitContext mlKitContext = new MlKitContext();
      instance = mlKitContext;
      // Some contexts have no application context and return null, so the given context is used
      // instead.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
        applicationContext = context;
      }
      RegistrarDiscovery componentDiscovery =
          new RegistrarDiscovery(applicationContext, new RegistrarLookup(9));
      ArrayList componentRegistrars = componentDiscovery.discover();
      ArrayList components = new ArrayList<>();
      ArrayList allDeps = new ArrayList<>();

      components.addAll(componentRegistrars);
      // Registers the Context and this object, so components that need them can receive them from
      // the registry.
      allDeps.add(ComponentDependency.of(applicationContext, Context.class));
      allDeps.add(ComponentDependency.of(mlKitContext, MlKitContext.class));

      ComponentRegistry runtime = new ComponentRegistry(discoveryExecutor, components, allDeps);
      mlKitContext.componentRuntime = runtime;
      // The flag is null until eager setup starts; the first compareAndSet to succeed copies the
      // component map under the registry's monitor and starts the eager components.
      AtomicReference value = runtime.eagerInitialized;
      // Only the caller that sets the flag first initializes the eager components
      while (true) {
        if (value.compareAndSet(null, Boolean.TRUE)) {
          HashMap locked;
          synchronized (runtime) {
            locked = new HashMap<>(runtime.components);
          }
          runtime.initializeEagerComponents(locked, true);
        } else if (value.get() == null) {
          continue;
        }
        return instance;
      }
    }
  }

  public final Object getComponent(Class componentClass) {
    // A stale reference, one that is no longer the current instance, fails here.
    Checks.checkState(
            "MlKitContext has been deleted", instance == this);
    Objects.requireNonNull(componentRuntime);
    return componentRuntime.get(componentClass);
  }

  public final Context getApplicationContext() {
    return (Context) getComponent(Context.class);
  }
}
