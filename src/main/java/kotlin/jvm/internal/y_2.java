/*
 * Abstract base whose getDelegate, getGetter and getSetter cast getReflected() to a7.j_2 and
 * forward to it; computeReflected obtains that object from N_2.f(this).
 */
package kotlin.jvm.internal;

import kotlin.SinceKotlin;

public abstract class y_2 extends A_2 implements a7.j_2 {
   public y_2(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   protected a7.c_2 computeReflected() {
      return N_2.f(this);
   }

   @Override
   @SinceKotlin(
      version = "1.1"
   )
   public Object getDelegate(Object receiver) {
      return ((a7.j_2)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public Object invoke(Object receiver) {
      // Calling it with a receiver returns the same value as get(receiver).
      return this.get(receiver);
   }

   @Override
   public a7.n_2.a_2 getGetter() {
      return ((a7.j_2)this.getReflected()).getGetter();
   }

   @Override
   public a7.j_2.a_2 getSetter() {
      return ((a7.j_2)this.getReflected()).getSetter();
   }
}
