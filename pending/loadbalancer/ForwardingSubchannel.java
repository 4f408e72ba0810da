/*
 * Base class for Subchannel wrappers that forwards the calls it defines to getDelegate. Address
 * queries, the internal subchannel, the channel and shutdown are final. requestConnection,
 * updateAddresses and toString stay open for subclasses that need to intercept them.
 */
package loadbalancer;

import rpc.Subchannel;

import app.media2.ObjectUtils;

import helpers.AttributeStore;

import java.util.List;

public abstract class ForwardingSubchannel extends Subchannel {
    @Override
    public final List getAllAddresses() {
        return getDelegate().getAllAddresses();
    }

    @Override
    public final Subchannel getInternalSubchannel() {
        return getDelegate().getInternalSubchannel();
    }

    @Override
    public final Object getChannel() {
        return getDelegate().getChannel();
    }

    @Override
    public final void shutdown() {
        getDelegate().shutdown();
    }

    @Override
    public void requestConnection() {
        getDelegate().requestConnection();
    }

    @Override
    public void updateAddresses(List list) {
        getDelegate().updateAddresses(list);
    }

    /**
     * Read on every forwarded call, so it must return a non-null Subchannel other than this
     * object.
     */
    public abstract Subchannel getDelegate();

    @Override
    public String toString() {
        AttributeStore stringHelper = ObjectUtils.toStringHelper(this);
        stringHelper.add(getDelegate(), "delegate");
        return stringHelper.toString();
    }
}
