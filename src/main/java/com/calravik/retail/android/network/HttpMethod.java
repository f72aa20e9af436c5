/*
 * The four request methods; HttpConnector passes the constant's name as the HTTP verb.
 */
package com.calravik.retail.android.network;

public enum HttpMethod
{
    GET, POST, PUT, DELETE
}
