/*
 * Wraps a subchannel so that it appears health-checked: its attributes always carry
 * HEALTH_CHECK_KEY set to true. Every state change goes to both the caller's listener and a fixed
 * health listener. SwitchableHelper creates this wrapper only when the new subchannel lacks that
 * key, so one subchannel is not wrapped twice.
 */
package loadbalancer;

import rpc.AttributeKey;
import rpc.Attributes;
import rpc.LoadBalancer;
import rpc.Subchannel;
import rpc.SubchannelStateListener;

import checks.Preconditions;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class HealthCheckingSubchannel extends ForwardingSubchannel {
    public final Subchannel delegate;
    public final SubchannelStateListener healthListener;

    public HealthCheckingSubchannel(Subchannel subchannel, SubchannelStateListener subchannelStateListener) {
        Preconditions.checkNotNull(subchannel, "delegate");
        this.delegate = subchannel;
        Preconditions.checkNotNull(subchannelStateListener, "healthListener");
        this.healthListener = subchannelStateListener;
    }

    @Override // rpc.Subchannel
    public final Attributes getAttributes() {
        Attributes attributes = this.delegate.getAttributes();
        // Builds a new identity map with the health key inserted first. The containsKey check
        // keeps that true value even if the delegate's attributes hold the same key. The
        // delegate's own attributes are left as they are.
        IdentityHashMap identityHashMap = new IdentityHashMap(1);
        identityHashMap.put(LoadBalancer.HEALTH_CHECK_KEY, Boolean.TRUE);
        for (Map.Entry entry : (Set<Map.Entry>) attributes.data.entrySet()) {
            if (!identityHashMap.containsKey(entry.getKey())) {
                identityHashMap.put((AttributeKey) entry.getKey(), entry.getValue());
            }
        }
        return new Attributes(identityHashMap);
    }

    @Override // rpc.Subchannel
    public final void setListener(SubchannelStateListener subchannelStateListener) {
        // Registers a mode 0 HealthStateListener with the delegate in place of the given listener,
        // so both listeners receive each state.
        this.delegate.setListener(new HealthStateListener(this, subchannelStateListener, 0));
    }

    @Override // loadbalancer.ForwardingSubchannel
    public final Subchannel getDelegate() {
        return this.delegate;
    }
}
