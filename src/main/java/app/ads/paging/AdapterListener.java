/*
 * Empty interface; PagedAdapter keeps a field of this type.
 */
package app.ads.paging;

public interface AdapterListener { }
