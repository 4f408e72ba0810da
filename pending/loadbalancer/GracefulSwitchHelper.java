/*
 * One class with two behaviours, selected by mode; the mode is fixed by whichever constructor ran.
 * Mode 0 is the helper given to a balancer built by GracefulSwitchLoadBalancer.switchTo. There
 * target holds that balancer, and its state reports decide whether it is promoted from pending to
 * current or forwarded to the outer helper. Mode 1 serves an AddressSharingBalancer: it creates
 * SharedSubchannels, joins single-address ones to an existing child entry, and wraps pickers in a
 * ForwardingPicker. target is cast according to mode, so it must be set before any call.
 */
package loadbalancer;

import rpc.EquivalentAddressGroup;
import rpc.Helper;
import rpc.LoadBalancer;
import rpc.SubchannelPicker;
import rpc.Subchannel;

import app.tagged.TaggedHolder;
import app.transport.ForwardingPicker;

import checks.Preconditions;

import io.grpc.ConnectivityState;

import java.util.List;

public final class GracefulSwitchHelper extends ForwardingHelper {
    public final int mode;
    public final LoadBalancer balancer;
    /**
     * Not final, because in mode 0 the balancer can only be assigned after it has been built with
     * this helper.
     */
    public Object target;

    /**
     * Mode 0 constructor. target stays null until switchTo assigns it.
     */
    public GracefulSwitchHelper(GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer) {
        this.mode = 0;
        this.balancer = gracefulSwitchLoadBalancer;
    }

    @Override
    public Subchannel createSubchannel(TaggedHolder taggedHolder) {
        switch (this.mode) {
            case 1:
                SwitchableHelper switchableHelper = (SwitchableHelper) this.target;
                AddressSharingBalancer addressSharingBalancer = (AddressSharingBalancer) this.balancer;
                // The shared subchannel is always returned, whether or not it joins an existing
                // child.
                SharedSubchannel sharedSubchannel = new SharedSubchannel(addressSharingBalancer, taggedHolder, switchableHelper);
                List list = (List) taggedHolder.first;
                // A subchannel joins a child only when isSingleAddress accepts the list and the
                // first group's first address is already a key in children. For example, with one
                // group [A] and A already present, it joins A's entry; an unknown address leaves
                // it standalone.
                if (AddressSharingBalancer.isSingleAddress(list) && addressSharingBalancer.children.containsKey(((EquivalentAddressGroup) list.get(0)).addresses.get(0))) {
                    Object obj = ((EquivalentAddressGroup) list.get(0)).addresses.get(0);
                    ChildEntry childEntry = (ChildEntry) addressSharingBalancer.children.get(obj);
                    childEntry.addSubchannel(sharedSubchannel);
                    // If that child already has a recorded state, the new subchannel is started in
                    // pending form at once.
                    if (childEntry.currentState != null) {
                        sharedSubchannel.startPending();
                    }
                }
                return sharedSubchannel;
            default:
                // Mode 0 uses plain forwarding to the switching balancer's outer helper.
                return super.createSubchannel(taggedHolder);
        }
    }

    @Override // rpc.Helper
    public final void updateBalancingState(ConnectivityState connectivityState, SubchannelPicker subchannelPicker) {
        switch (this.mode) {
            case 0:
                // The pending balancer's reports are held as the latest state and picker, not
                // forwarded. Once it reports READY, promotePending publishes them and makes it
                // current.
                LoadBalancer loadBalancer = (LoadBalancer) this.target;
                GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer = (GracefulSwitchLoadBalancer) this.balancer;
                LoadBalancer loadBalancer2 = gracefulSwitchLoadBalancer.pendingBalancer;
                ConnectivityState connectivityState2 = ConnectivityState.READY;
                if (loadBalancer == loadBalancer2) {
                    Preconditions.logDebug("there's pending lb while current lb has been out of READY", gracefulSwitchLoadBalancer.currentlyReady);
                    gracefulSwitchLoadBalancer.state = connectivityState;
                    gracefulSwitchLoadBalancer.picker = subchannelPicker;
                    if (connectivityState == connectivityState2) {
                        gracefulSwitchLoadBalancer.promotePending();
                    }
                } else if (loadBalancer == gracefulSwitchLoadBalancer.currentBalancer) {
                    // The current balancer stays in charge while it is READY, or while the pending
                    // slot holds only the placeholder. If it leaves READY while a real pending
                    // balancer waits, that pending balancer is promoted at once with its held
                    // state.
                    boolean z = connectivityState == connectivityState2;
                    gracefulSwitchLoadBalancer.currentlyReady = z;
                    if (!z && loadBalancer2 != gracefulSwitchLoadBalancer.transientFailureBalancer) {
                        gracefulSwitchLoadBalancer.promotePending();
                        return;
                    }
                    gracefulSwitchLoadBalancer.helper.updateBalancingState(connectivityState, subchannelPicker);
                    return;
                }
                // Reports from a balancer that is neither pending nor current, such as one already
                // replaced, are dropped.
                return;
            // Mode 1 forwards to the wrapping SwitchableHelper, with the picker wrapped in a
            // ForwardingPicker.
            default:
                ((SwitchableHelper) this.target).updateBalancingState(connectivityState, new ForwardingPicker(subchannelPicker));
                return;
        }
    }

    /**
     * Mode 1 constructor. The given Helper becomes the delegate through a mode 0 SwitchableHelper,
     * which adds health-check wrapping when subchannels are created.
     */
    public GracefulSwitchHelper(AddressSharingBalancer addressSharingBalancer, Helper helper) {
        this.mode = 1;
        this.balancer = addressSharingBalancer;
        this.target = new SwitchableHelper(helper, 0);
    }

    @Override
    public final Helper getDelegate() {
        // Mode 0 delegates to the switching balancer's outer helper, and mode 1 to its
        // SwitchableHelper.
        switch (this.mode) {
            case 0:
                return ((GracefulSwitchLoadBalancer) this.balancer).helper;
            default:
                return (SwitchableHelper) this.target;
        }
    }
}
