/*
 * User name and password pair sent as HTTP Basic authorization, with value equality over both
 * fields.
 */
package com.calravik.retail.android.network;

public final class Credentials
{
    final String username;
    final String password;

    public Credentials(final String username, final String password)
    {
        // Only the password is checked here, but equals and hashCode dereference username, so
        // callers must pass a non-null user name.
        if (password == null)
        {
            throw new NullPointerException("password");
        }

        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Credentials that = (Credentials) o;
        return password.equals(that.password) && username.equals(that.username);
    }

    @Override
    public final int hashCode()
    {
        return 31 * username.hashCode() + password.hashCode();
    }
}
