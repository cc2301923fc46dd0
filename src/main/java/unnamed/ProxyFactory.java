/*
 * Hands each interception to a new ProxyInterceptor built from this factory and the stack.
 */
package unnamed;

final class ProxyFactory implements Interceptor {
   @Override
   public ItemStack intercept(Invocation invocation, ItemStack stack) {
      return (new ProxyInterceptor(this, stack)).intercept(invocation, stack);
   }
}
