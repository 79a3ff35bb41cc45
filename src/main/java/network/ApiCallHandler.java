/*
 * Implements TicketRepository by forwarding each of its seven calls, arguments and continuation
 * unchanged, to one TicketRepositoryImpl. That impl is built on first use around the client
 * registered as "support_retrofit_client" and then reused. The Context constructor chooses owner
 * by kind: kind 1 gets a Lazy computed on first access, and every other kind gets the TreeDatabase
 * instance; both keep the context in payload. getRequestConfig expects that Lazy, so it works only
 * for kind 1 or a raw-built object given such a Lazy. The String constructor fixes kind 5, whose
 * toString returns the string.
 */
package network;

import android.content.Context;

import com.bumptech.glide.ApiClientBase;
import com.bumptech.glide.ApiClientRegistry;
import com.prilavel.ticket.data.models.TicketModel;
import com.prilavel.ticket.data.models.TicketSettingModel;
import com.prilavel.ticket.models.ticket_messages_models.NewTicketResponseModel;
import com.prilavel.ticket.models.ticket_messages_models.SendMessageResponseModel;
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel;

import app.database2.TreeDatabase;
import app.network.ErrorResult;
import app.network.ResultBase;
import app.prefs.AppPreferences;
import app.provider.ProviderLambda;
import app.ticket.repository.TicketRepository;
import app.ticket.repository.TicketResult;
import repository.TicketRepositoryImpl;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.ticket.repository.TicketRepository;
/**
 * One class serving several roles. kind picks the role, and owner and payload hold different types
 * for each, so every method casts them to what its role expects. Kind 1 is the ticket repository
 * (its calls go through TicketRepositoryImpl); kind 0 holds the TreeDatabase as data source; kind 5
 * a plain string. (The merged library roles of the shrunk build, gRPC subchannel state and Retrofit
 * call callbacks, are served by those libraries themselves.)
 */
public final class ApiCallHandler implements TicketRepository {

    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Null until the first ticket call; tickets() creates it then and returns the same instance
     * afterwards.
     */
    private TicketRepositoryImpl tickets;

    /**
     * Stores the three values as given; nothing checks that they match what kind's methods cast
     * them to.
     */
    public ApiCallHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public ApiCallHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.payload = context;
                // The provider runs on the first getValue, which getRequestConfig triggers, not
                // during construction.
                owner = LazyKt.lazy(new ProviderLambda(13, this));
                break;
            default:
                this.payload = context;
                owner = TreeDatabase.getInstance();
        }
    }

    public ApiCallHandler(String payload) {
        this.kind = 5;
        this.payload = payload;
        this.owner = null;
    }

    public static final ApiClientBase supportClient(ApiCallHandler handler) {
        // Looks the client up by its registered name on each call; tickets() calls this only when
        // it creates the impl.
        return ApiClientRegistry.client("support_retrofit_client");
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

    public final AppPreferences getRequestConfig() {
        // A Lazy computes its value once and then returns the same AppPreferences. An owner that
        // is not a Lazy, such as kind 0's TreeDatabase, makes this cast throw ClassCastException.
        return (AppPreferences) ((Lazy) owner).getValue();
    }

    private TicketRepositoryImpl tickets() {
        if (tickets == null) {
            tickets = new TicketRepositoryImpl(supportClient(this));
        }
        return tickets;
    }

    @Override
    public final Object fetchTickets(Continuation<? super ResultBase> continuation) {
        // Here and in each method below, the continuation is passed on, so suspension and the
        // result come from the impl.
        return tickets().fetchTickets(continuation);
    }

    @Override
    public final Flow<TicketResult> getTicketList() {
        return tickets().getTicketList();
    }

    @Override
    public final Object fetchTicketSettingsRequest(Continuation<? super ResultBase> continuation) {
        return tickets().fetchTicketSettingsRequest(continuation);
    }

    @Override
    public final Object sendTicketRequest(MultipartBody body, Continuation<? super ResultBase> continuation) {
        return tickets().sendTicketRequest(body, continuation);
    }

    @Override
    public final Object fetchTicketMessages(int ticketId, Continuation<? super ResultBase> continuation) {
        return tickets().fetchTicketMessages(ticketId, continuation);
    }

    @Override
    public final Object getTicketMessages(int ticketId, Function1<? super TicketMessagesResponseModel, Unit> onSuccess,
                                          Function1<? super ErrorResult, Unit> onError, Continuation<? super Unit> continuation) {
        return tickets().getTicketMessages(ticketId, onSuccess, onError, continuation);
    }

    @Override
    public final Object sendTicketMessage(String ticketId, RequestBody body, Continuation<? super ResultBase> continuation) {
        return tickets().sendTicketMessage(ticketId, body, continuation);
    }
}
