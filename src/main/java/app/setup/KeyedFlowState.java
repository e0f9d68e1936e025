/*
 * Holds a key, a list of sources and two typed flow sources, and exposes them through the
 * FlowScope getters. The constructor derives the flows list from the two flow sources through
 * a_2.k, then wraps a FlowBody bound to this object in a ComposableLambdaImpl that getFlow
 * returns.
 */
package app.setup;

import java.util.List;

import app.schema.a_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import v6.FlowSource;
import w6.FlowScope;

public final class KeyedFlowState<TKey extends Object, T extends Object, U extends Object> implements FlowScope<TKey> {
    public final TKey key;
    public final List<FlowSource<?>> sources;
    public final List<?> flows;
    public final FlowSource<T> firstFlow;
    public final FlowSource<U> secondFlow;
    public final ComposableLambdaImpl flow;

    public KeyedFlowState(TKey tkey, List<FlowSource<?>> sources, FlowSource<T> firstFlow, FlowSource<U> secondFlow) {
        this.key = (TKey) tkey;
        this.sources = sources;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.flows = a_2.k(this.firstFlow, this.secondFlow);
        // Every other field is assigned before this instance is handed to FlowBody, so the body
        // sees a fully populated state.
        FlowBody composition = new FlowBody(this);
        this.flow = new ComposableLambdaImpl(23545953, true, composition);
    }

    @Override
    public List<FlowSource<?>> getSources() {
        return this.sources;
    }

    @Override
    public ComposableLambdaImpl getFlow() {
        return this.flow;
    }

    @Override
    public List<?> getFlows() {
        return this.flows;
    }

    @Override
    public TKey getKey() {
        return this.key;
    }
}
