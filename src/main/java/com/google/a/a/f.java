/*
 * Declares four callback methods, of which only b receives a com.google.a.b_2 error value.
 */
package com.google.a.a;

@Deprecated
public interface f {

  void b(com.google.a.b_2 error);

  public void e();

  public void f();
  
  public void g();
}
