/*
 * Helper wrapper whose behaviour depends on mode. Mode 0 forwards to a plain Helper held in
 * target. It wraps each new subchannel in a HealthCheckingSubchannel when the request carries a
 * state listener and the subchannel is not already marked health-checked. Mode 1 holds a
 * ChildWrapper and delegates to the helper of the child's group. Instead of forwarding state
 * updates, it stores them on the child and asks the group to refresh.
 */
package loadbalancer;

import rpc.Helper;
import rpc.LoadBalancer;
import rpc.Subchannel;
import rpc.SubchannelPicker;
import rpc.SubchannelStateListener;

import app.tagged.TaggedHolder;

import io.grpc.ConnectivityState;

public final class SwitchableHelper extends ForwardingHelper {
    public final int mode;
    public final Object target;

    public SwitchableHelper(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // loadbalancer.ForwardingHelper
    public Subchannel createSubchannel(TaggedHolder taggedHolder) {
        switch (this.mode) {
            case 0:
                // The listener comes from the request's tagged values. Null means no health
                // listener was supplied, and the subchannel is returned unwrapped.
                SubchannelStateListener subchannelStateListener = (SubchannelStateListener) taggedHolder.findValueForKey();
                Subchannel createSubchannel = super.createSubchannel(taggedHolder);
                // Skipping subchannels whose attributes already hold HEALTH_CHECK_KEY prevents a
                // second wrapping.
                if (subchannelStateListener != null && createSubchannel.getAttributes().data.get(LoadBalancer.HEALTH_CHECK_KEY) == null) {
                    return new HealthCheckingSubchannel(createSubchannel, subchannelStateListener);
                }
                return createSubchannel;
            default:
                return super.createSubchannel(taggedHolder);
        }
    }

    @Override // loadbalancer.ForwardingHelper, rpc.Helper
    public void updateBalancingState(ConnectivityState connectivityState, SubchannelPicker subchannelPicker) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 1:
                ChildWrapper childWrapper = (ChildWrapper) obj;
                // Updates from a child that is no longer in its group are dropped.
                if (childWrapper.group.children.containsKey(childWrapper.key)) {
                    childWrapper.state = connectivityState;
                    childWrapper.picker = subchannelPicker;
                    // While the child is paused or the group is closing, no refresh runs, but the
                    // state and picker are still stored.
                    if (!childWrapper.paused) {
                        ChildGroup childGroup = childWrapper.group;
                        if (!childGroup.closing) {
                            // An IDLE child is asked to connect again before the group refreshes.
                            if (connectivityState == ConnectivityState.IDLE) {
                                childWrapper.balancer.requestConnection();
                            }
                            childGroup.refresh();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Mode 0 forwards the report unchanged.
                super.updateBalancingState(connectivityState, subchannelPicker);
                return;
        }
    }

    @Override // loadbalancer.ForwardingHelper
    public final Helper getDelegate() {
        switch (this.mode) {
            case 0:
                return (Helper) this.target;
            default:
                return ((ChildWrapper) this.target).group.helper;
        }
    }
}
