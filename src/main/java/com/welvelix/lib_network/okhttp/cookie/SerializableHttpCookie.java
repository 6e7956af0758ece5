/*
 * Makes an HttpCookie storable through Java serialization by writing its attributes one by one,
 * because the wrapped cookie sits in a transient field. writeObject and readObject must agree on
 * field order and types. A read rebuilds the cookie into clientCookie, and getCookie prefers that
 * over the wrapped one.
 */
package com.welvelix.lib_network.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    private transient HttpCookie clientCookie;
    private final transient HttpCookie cookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Reads in the same order writeObject wrote. Name and value come first because HttpCookie
     * takes them in its constructor. maxAge is read as a long and version as an int, so reordering
     * or retyping either side makes stored streams unreadable.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        this.clientCookie = new HttpCookie(name, value);
        this.clientCookie.setComment((String) in.readObject());
        this.clientCookie.setCommentURL((String) in.readObject());
        this.clientCookie.setDomain((String) in.readObject());
        this.clientCookie.setMaxAge(in.readLong());
        this.clientCookie.setPath((String) in.readObject());
        this.clientCookie.setPortlist((String) in.readObject());
        this.clientCookie.setVersion(in.readInt());
        this.clientCookie.setSecure(in.readBoolean());
        this.clientCookie.setDiscard(in.readBoolean());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.getName());
        out.writeObject(this.cookie.getValue());
        out.writeObject(this.cookie.getComment());
        out.writeObject(this.cookie.getCommentURL());
        out.writeObject(this.cookie.getDomain());
        out.writeLong(this.cookie.getMaxAge());
        out.writeObject(this.cookie.getPath());
        out.writeObject(this.cookie.getPortlist());
        out.writeInt(this.cookie.getVersion());
        out.writeBoolean(this.cookie.getSecure());
        out.writeBoolean(this.cookie.getDiscard());
    }

    /**
     * Deserialization does not run this class's constructor, so cookie is null there and
     * clientCookie holds the rebuilt cookie. On an instance made by the constructor, clientCookie
     * is null and the wrapped cookie is returned.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = this.cookie;
        return this.clientCookie != null ? this.clientCookie : bestCookie;
    }
}
