/*
 * A state listener with two behaviours chosen by mode. Mode 0 sends each subchannel state to the
 * wrapped listener and then to the owning HealthCheckingSubchannel's health listener. Other modes
 * record the state on the owning SharedSubchannel and pass it on only while started is false.
 */
package loadbalancer;

import rpc.SubchannelState;
import rpc.SubchannelStateListener;

public final class HealthStateListener implements SubchannelStateListener {
    public final int mode;
    public final ForwardingSubchannel owner;
    public final SubchannelStateListener listener;

    public HealthStateListener(ForwardingSubchannel forwardingSubchannel, SubchannelStateListener subchannelStateListener, int i) {
        this.mode = i;
        this.owner = forwardingSubchannel;
        this.listener = subchannelStateListener;
    }

    @Override // rpc.SubchannelStateListener
    public final void onSubchannelState(SubchannelState subchannelState) {
        switch (this.mode) {
            case 0:
                // The caller's listener is told before the health listener.
                this.listener.onSubchannelState(subchannelState);
                ((HealthCheckingSubchannel) this.owner).healthListener.onSubchannelState(subchannelState);
                return;
            default:
                SharedSubchannel sharedSubchannel = (SharedSubchannel) this.owner;
                // The state is stored even when it is not forwarded, so the latest value is kept
                // on the subchannel.
                sharedSubchannel.state = subchannelState;
                if (!sharedSubchannel.started) {
                    this.listener.onSubchannelState(subchannelState);
                    return;
                }
                return;
        }
    }
}
