/*
 * Base class for Helper wrappers. Each method passes straight through to the Helper that the
 * subclass returns from getDelegate. Only createSubchannel and updateBalancingState can be
 * overridden, so a subclass can intercept subchannel creation and state reports. The scheduler,
 * logger and name-resolution calls are final and always forwarded.
 */
package loadbalancer;

import rpc.Helper;
import rpc.Subchannel;
import rpc.SubchannelPicker;

import app.media2.ObjectUtils;
import app.tagged.TaggedHolder;

import logging.ChannelLogger;

import helpers.AttributeStore;

import io.grpc.ConnectivityState;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingHelper extends Helper {
    @Override
    public Subchannel createSubchannel(TaggedHolder taggedHolder) {
        return getDelegate().createSubchannel(taggedHolder);
    }

    @Override
    public final Subchannel getSubchannel() {
        return getDelegate().getSubchannel();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return getDelegate().getScheduledExecutorService();
    }

    @Override
    public final ChannelLogger getChannelLogger() {
        return getDelegate().getChannelLogger();
    }

    @Override
    public final void refreshNameResolution() {
        getDelegate().refreshNameResolution();
    }

    @Override
    public void updateBalancingState(ConnectivityState connectivityState, SubchannelPicker subchannelPicker) {
        getDelegate().updateBalancingState(connectivityState, subchannelPicker);
    }

    /**
     * Called on every forwarded call, so it must not return null. It must not return this either,
     * since that would recurse.
     */
    public abstract Helper getDelegate();

    @Override
    public final String toString() {
        // Prints the delegate's string under the label delegate.
        AttributeStore stringHelper = ObjectUtils.toStringHelper(this);
        stringHelper.add(getDelegate(), "delegate");
        return stringHelper.toString();
    }
}
