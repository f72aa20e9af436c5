/*
 * Declares five callback methods, one of which receives a com.google.a.b_2 error value.
 */
package com.google.a.a;

@Deprecated
public interface d {

  public void a();

  public void a(com.google.a.b_2 error);
  
  public void b();
  
  public void c();

  public void d();
}
