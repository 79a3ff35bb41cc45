/*
 * Immutable snapshot of the login screen: loading and network-error flags, message, send result,
 * server status and hash code, and the entered phone number and country code. equals, hashCode and
 * toString compare and print all eight fields. The mask constructor and copy build new states
 * using bits, one per field in constructor order: 1 isLoading, 2 isInternetErrorConnection, 4
 * message, 8 isSendPhoneToServerIsSuccessful, 16 serverStatusCode, 32 phoneNumber, 64 countryCode,
 * 128 serverHashCode.
 */
package app.loginscreen;

import java.util.Objects;

public final class LoginScreenUiState {
   public final String countryCode;
   public final boolean isInternetErrorConnection;
   public final boolean isLoading;
   /**
    * Null when no send result exists yet; the mask constructor always leaves it null.
    */
   public final Boolean isSendPhoneToServerIsSuccessful;
   public final String message;
   public final String phoneNumber;
   public final int serverStatusCode;
   public final String serverHashCode;

   public LoginScreenUiState(boolean isLoading, boolean isInternetErrorConnection, String message, Boolean isSendPhoneToServerIsSuccessful, int serverStatusCode, String phoneNumber, String countryCode, String serverHashCode) {
      this.isLoading = isLoading;
      this.isInternetErrorConnection = isInternetErrorConnection;
      this.message = message;
      this.isSendPhoneToServerIsSuccessful = isSendPhoneToServerIsSuccessful;
      this.serverStatusCode = serverStatusCode;
      this.phoneNumber = phoneNumber;
      this.countryCode = countryCode;
      this.serverHashCode = serverHashCode;
   }

   // Bits of mask select which arguments fall back to their default values.
   public LoginScreenUiState(boolean isLoading, String message, int serverStatusCode, int mask) {
      // Example: mask 5 gives isLoading false and message null but keeps serverStatusCode; every
      // other field is false, null or an empty string.
      this((mask & 1) != 0 ? false : isLoading, false, (mask & 4) != 0 ? null : message, (Boolean)null, (mask & 16) != 0 ? 0 : serverStatusCode, "", "", "");
   }

   // Bits of mask select which values are taken from state; isLoading is reset otherwise.
   public static LoginScreenUiState copy(LoginScreenUiState state, boolean isInternetErrorConnection, String message, Boolean isSendPhoneToServerIsSuccessful, int serverStatusCode, String phoneNumber, String countryCode, String serverHashCode, int mask) {
      // Unlike the other fields, isLoading has no argument, so a clear bit 1 forces false.
      // Example: mask 255 returns an equal copy, mask 254 the same state with loading turned off,
      // and mask 0 takes every value from the arguments with loading off.
      boolean newIsLoading;
      if ((mask & 1) != 0) {
         newIsLoading = state.isLoading;
      } else {
         newIsLoading = false;
      }

      boolean newIsInternetErrorConnection;
      if ((mask & 2) != 0) {
         newIsInternetErrorConnection = state.isInternetErrorConnection;
      } else {
         newIsInternetErrorConnection = isInternetErrorConnection;
      }

      String newMessage;
      if ((mask & 4) != 0) {
         newMessage = state.message;
      } else {
         newMessage = message;
      }

      Boolean newIsSendPhoneToServerIsSuccessful;
      if ((mask & 8) != 0) {
         newIsSendPhoneToServerIsSuccessful = state.isSendPhoneToServerIsSuccessful;
      } else {
         newIsSendPhoneToServerIsSuccessful = isSendPhoneToServerIsSuccessful;
      }

      int newServerStatusCode;
      if ((mask & 16) != 0) {
         newServerStatusCode = state.serverStatusCode;
      } else {
         newServerStatusCode = serverStatusCode;
      }

      String newPhoneNumber;
      if ((mask & 32) != 0) {
         newPhoneNumber = state.phoneNumber;
      } else {
         newPhoneNumber = phoneNumber;
      }

      String newCountryCode;
      if ((mask & 64) != 0) {
         newCountryCode = state.countryCode;
      } else {
         newCountryCode = countryCode;
      }

      String newServerHashCode;
      if ((mask & 128) != 0) {
         newServerHashCode = state.serverHashCode;
      } else {
         newServerHashCode = serverHashCode;
      }

      return new LoginScreenUiState(newIsLoading, newIsInternetErrorConnection, newMessage, newIsSendPhoneToServerIsSuccessful, newServerStatusCode, newPhoneNumber, newCountryCode, newServerHashCode);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LoginScreenUiState) {
            LoginScreenUiState that = (LoginScreenUiState)other;
            if (this.isLoading != that.isLoading) {
               return false;
            }

            if (this.isInternetErrorConnection != that.isInternetErrorConnection) {
               return false;
            }

            if (!Objects.equals(this.message, that.message)) {
               return false;
            }

            if (!Objects.equals(this.isSendPhoneToServerIsSuccessful, that.isSendPhoneToServerIsSuccessful)) {
               return false;
            }

            if (this.serverStatusCode != that.serverStatusCode) {
               return false;
            }

            if (!Objects.equals(this.phoneNumber, that.phoneNumber)) {
               return false;
            }

            if (!Objects.equals(this.countryCode, that.countryCode)) {
               return false;
            }

            if (!Objects.equals(this.serverHashCode, that.serverHashCode)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int loadingHash = this.isLoading ? 1 : 0;
      int internetErrorHash = this.isInternetErrorConnection ? 1 : 0;
      int messageHash = this.message == null ? 0 : this.message.hashCode();
      Boolean successful = this.isSendPhoneToServerIsSuccessful;
      int successfulHash;
      if (successful != null) {
         successfulHash = successful.hashCode();
      } else {
         successfulHash = 0;
      }

      // 31-multiplier chain over all fields in equals order, with a null message or send result
      // counted as 0. phoneNumber, countryCode and serverHashCode are hashed directly, so they
      // must be non-null; the mask constructor sets them to empty strings.
      return ((((((loadingHash * 31 + internetErrorHash) * 31 + messageHash) * 31 + successfulHash) * 31 + this.serverStatusCode) * 31 + this.phoneNumber.hashCode()) * 31 + this.countryCode.hashCode()) * 31 + this.serverHashCode.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LoginScreenUiState(isLoading=");
      builder.append(this.isLoading);
      builder.append(", isInternetErrorConnection=");
      builder.append(this.isInternetErrorConnection);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", isSendPhoneToServerIsSuccessful=");
      builder.append(this.isSendPhoneToServerIsSuccessful);
      builder.append(", serverStatusCode=");
      builder.append(this.serverStatusCode);
      builder.append(", phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(", countryCode=");
      builder.append(this.countryCode);
      builder.append(", serverHashCode=");
      builder.append(this.serverHashCode);
      builder.append(')');
      return builder.toString();
   }
}
