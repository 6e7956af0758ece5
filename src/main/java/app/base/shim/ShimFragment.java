/*
 * Subclasses AiRequest, constructing it with null for all three arguments.
 */
package app.base.shim;

import ai.AiRequest;

public final class ShimFragment extends AiRequest {
   protected ShimFragment() {
      super(null, null, null);
   }
}
