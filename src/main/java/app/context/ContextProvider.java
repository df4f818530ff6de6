/*
 * Supplies a RuntimeContext to whoever holds an implementation.
 */
package app.context;

import runtime.RuntimeContext;

public interface ContextProvider {
   public RuntimeContext getContext();
}
