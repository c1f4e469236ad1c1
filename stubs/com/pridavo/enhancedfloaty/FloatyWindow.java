// Stand-in for the maker's floating window type.
package com.pridavo.enhancedfloaty;

public abstract class FloatyWindow {
  protected abstract void onCreate(FloatyService service);
}
