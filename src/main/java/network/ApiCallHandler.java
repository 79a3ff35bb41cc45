package network;

import android.content.Context;

import cd.a0_2;
import cd.q0_2;
import cd.r0_2;
import cd.r_2;
import cd.s_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import dd.e3_2;
import dd.n3_2;
import dd.o3_2;
import dd.s0_2;

import repository.TicketRepository;

import app.database2.TreeDatabase;
import je.e_2;
import app.prefs.AppPreferences;
import app.provider.ProviderLambda;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import sc.b0_2;
import sc.i;
import sc.j_2;
import sc.n_2;
import sc.q_2;

import app.network.retrofit.a1_2;
import app.network.retrofit.e0_2;
import app.network.retrofit.l_2;
import app.network.retrofit.v0_2;

/**
 * One class serving several roles. kind picks the role, and owner and payload hold different types
 * for each, so every method casts them to what its role expects.
 */
public final class ApiCallHandler implements Repository, TicketRepository, i, j_2, r0_2 {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ApiCallHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Payload is the context in both cases. Kind 1 builds owner from a ProviderLambda; any other
     * kind uses the TreeDatabase instance.
     */
    public ApiCallHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.payload = context;
                owner = new je.l_2(new ProviderLambda(13, this));
                break;
            default:
                this.payload = context;
                owner = TreeDatabase.getInstance();
        }
    }

    /**
     * Kind 5 holds a plain string, which toString returns.
     */
    public ApiCallHandler(String payload) {
        this.kind = 5;
        this.payload = payload;
        this.owner = null;
    }

    /**
     * The argument is ignored. The client is looked up by name.
     */
    public static final c_2 supportClient(ApiCallHandler handler) {
        return f_2.n("support_retrofit_client");
    }

    @Override
    public final Type a() {
        return (Type) payload;
    }

    @Override
    public final Object c(q_2 call) {
        return call;
    }

    /**
     * The response is handed to execute on owner's field rather than handled on the calling
     * thread.
     */
    @Override
    public final void a(b0_2 response) {
        ((n_2) owner).a.execute(new o0.a_2(27, this, response));
    }

    /**
     * Failures take the same route as responses, through owner's field.
     */
    @Override
    public final void a(Throwable th) {
        ((n_2) owner).a.execute(new o0.a_2(28, this, th));
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return (String) this.payload;
            default:
                return super.toString();
        }
    }

    @Override
    public final void a(s_2 stateInfo) {
        id.e_2 balancer = (id.e_2) this.owner;
        q0_2 subchannel = (q0_2) this.payload;
        HashMap subchannels = balancer.c;
        subchannel.getClass();
        n3_2 subchannelImpl = (n3_2) subchannel;
        subchannelImpl.k.m.d();
        p4.q_2.n("not started", subchannelImpl.h);
        List addressGroups = subchannelImpl.f;
        // Requires exactly one address group. The lookup key below is built from its first entry.
        p4.q_2.o("%s does not have exactly one group", addressGroups.size() == 1, addressGroups);
        a0_2 addressGroup = (a0_2) addressGroups.get(0);
        // Updates from a subchannel no longer registered under its address are ignored.
        if (subchannels.get(new a0_2(addressGroup.a, cd.b_2.b)) == subchannel) {
            r_2 transientFailure = r_2.TRANSIENT_FAILURE;
            r_2 newState = stateInfo.a;
            if (newState == transientFailure || newState == r_2.IDLE) {
                e3_2 helper = (e3_2) balancer.b;
                o3_2 channel = helper.f;
                channel.m.d();
                helper.e = true;
                s0_2 task = new s0_2(5, helper);
                channel.m.execute(task);
            }
            if (newState == r_2.IDLE) {
                subchannel.a();
            }
            id.c_2 stateRef = id.e_2.d(subchannel);
            // Once a subchannel is recorded as TRANSIENT_FAILURE, CONNECTING and IDLE updates are
            // dropped. It keeps reporting failure until some other state arrives.
            if (!((s_2) stateRef.a).a.equals(transientFailure) || !newState.equals(r_2.CONNECTING) && !newState.equals(r_2.IDLE)) {
                stateRef.a = stateInfo;
                balancer.e();
            }
        }
    }

    /**
     * Valid only when owner yields AppPreferences; for any other owner the casts fail.
     */
    public final AppPreferences getRequestConfig() {
        return (AppPreferences) ((e_2) owner).getValue();
    }

    /**
     * Errors thrown by the failure callback are logged and printed, never rethrown.
     */
    public final void notifyFailure(Throwable th) {
        try {
            ((l_2) payload).a((e0_2) owner, th);
        } catch (Throwable th2) {
            a1_2.n(th2);
            th2.printStackTrace();
        }
    }

    /**
     * If converting the body throws, the error goes to the failure callback instead. Errors from
     * the success callback are printed, not propagated.
     */
    public final void deliverResponse(okhttp3.e0_2 body) {
        v0_2 response;
        try {
            response = ((e0_2) this.owner).e(body);
        } catch (Throwable th) {
            a1_2.n(th);
            notifyFailure(th);
            return;
        }
        try {
            ((l_2) this.payload).b((e0_2) this.owner, response);
        } catch (Throwable th2) {
            a1_2.n(th2);
            th2.printStackTrace();
        }
    }
}
