package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.ClientInfoBuilder> implements MessageLiteOrBuilder {
   public static final int DEVICE_FIELD_NUMBER = 3;
   public static final int IDFV_FIELD_NUMBER = 1;
   public static final int INFO_FIELD_NUMBER = 4;
   private static volatile Parser<ClientInfo> PARSER;
   public static final int PRIVACY_FIELD_NUMBER = 2;
   private static final ClientInfo DEFAULT_INSTANCE;
   private int bitField0_;
   private ClientInfo.Device device_;
   private String idfv_ = "";
   private InitStatus info_;
   private ClientInfo.Privacy privacy_;

   static {
      final ClientInfo defaultInstance = new ClientInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
   }

   public static ClientInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setDevice(ClientInfo message, ClientInfo.Device value) {
      value.getClass();
      message.device_ = value;
   }

   public static void setInfo(ClientInfo message, InitStatus value) {
      value.getClass();
      message.info_ = value;
      message.bitField0_ |= 2;
   }

   public static void setPrivacy(ClientInfo message, ClientInfo.Privacy value) {
      value.getClass();
      message.privacy_ = value;
   }

   public static ClientInfo.ClientInfoBuilder newBuilder() {
      return (ClientInfo.ClientInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ClientInfo();
      case NEW_BUILDER:
         return new ClientInfoBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "idfv_", "privacy_", "device_", "info_"};
         return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000\u0002\t\u0003\t\u0004\u1009\u0001", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ClientInfo> parser = PARSER;
         if (parser == null) {
            synchronized (ClientInfo.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class ClientInfoBuilder
      extends GeneratedMessageLite.Builder<ClientInfo, ClientInfo.ClientInfoBuilder>
      implements MessageLiteOrBuilder {
      public ClientInfoBuilder() {
         super(ClientInfo.getDefaultInstance());
      }

      public final void setDevice(ClientInfo.Device value) {
         this.copyOnWrite();
         ClientInfo.setDevice((ClientInfo)this.instance, value);
      }

      public final void setInfo(InitStatus value) {
         this.copyOnWrite();
         ClientInfo.setInfo((ClientInfo)this.instance, value);
      }

      public final void setPrivacy(ClientInfo.Privacy value) {
         this.copyOnWrite();
         ClientInfo.setPrivacy((ClientInfo)this.instance, value);
      }
   }

   public static final class Device extends GeneratedMessageLite<ClientInfo.Device, ClientInfo.Device.DeviceBuilder> implements MessageLiteOrBuilder {
      public static final int CARRIER_FIELD_NUMBER = 6;
      public static final int DBT_FIELD_NUMBER = 15;
      public static final int DEVICETYPE_FIELD_NUMBER = 7;
      public static final int GEO_FIELD_NUMBER = 9;
      public static final int HWV_FIELD_NUMBER = 5;
      public static final int H_FIELD_NUMBER = 11;
      public static final int JS_FIELD_NUMBER = 8;
      public static final int LANGUAGE_FIELD_NUMBER = 1;
      public static final int MAKE_FIELD_NUMBER = 3;
      public static final int MODEL_FIELD_NUMBER = 4;
      public static final int OSV_FIELD_NUMBER = 2;
      public static final int OS_FIELD_NUMBER = 14;
      private static volatile Parser<ClientInfo.Device> PARSER;
      public static final int PPI_FIELD_NUMBER = 12;
      public static final int PXRATIO_FIELD_NUMBER = 13;
      public static final int W_FIELD_NUMBER = 10;
      private static final ClientInfo.Device DEFAULT_INSTANCE;
      private int bitField0_;
      private String carrier_ = "";
      private long dbt_;
      private int devicetype_;
      private ClientInfo.Geo geo_;
      private String hwv_ = "";
      private int h_;
      private int js_;
      private String language_ = "";
      private String make_ = "";
      private String model_ = "";
      private String osv_ = "";
      private String os_ = "";
      private int ppi_;
      private double pxratio_;
      private int w_;

      static {
         final ClientInfo.Device defaultInstance = new ClientInfo.Device();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(ClientInfo.Device.class, defaultInstance);
      }

      public static ClientInfo.Device getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static void setCarrier(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 32;
         message.carrier_ = value;
      }

      public static void setDbt(ClientInfo.Device message, long value) {
         message.bitField0_ |= 16384;
         message.dbt_ = value;
      }

      public static void setDevicetype(ClientInfo.Device message, int value) {
         message.bitField0_ |= 64;
         message.devicetype_ = value;
      }

      public static void setGeo(ClientInfo.Device message, ClientInfo.Geo value) {
         value.getClass();
         message.geo_ = value;
         message.bitField0_ |= 256;
      }

      public static void setH(ClientInfo.Device message, int value) {
         message.bitField0_ |= 1024;
         message.h_ = value;
      }

      public static void setHwv(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 16;
         message.hwv_ = value;
      }

      public static void setJs(ClientInfo.Device message) {
         message.bitField0_ |= 128;
         message.js_ = 1;
      }

      public static void setLanguage(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 1;
         message.language_ = value;
      }

      public static void setMake(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 4;
         message.make_ = value;
      }

      public static void setModel(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 8;
         message.model_ = value;
      }

      public static void setOs(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 8192;
         message.os_ = value;
      }

      public static void setOsv(ClientInfo.Device message, String value) {
         value.getClass();
         message.bitField0_ |= 2;
         message.osv_ = value;
      }

      public static void setPpi(ClientInfo.Device message, int value) {
         message.bitField0_ |= 2048;
         message.ppi_ = value;
      }

      public static void setPxratio(ClientInfo.Device message, double value) {
         message.bitField0_ |= 4096;
         message.pxratio_ = value;
      }

      public static void setW(ClientInfo.Device message, int value) {
         message.bitField0_ |= 512;
         message.w_ = value;
      }

      public static ClientInfo.Device.DeviceBuilder newBuilder() {
         return (ClientInfo.Device.DeviceBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ClientInfo.Device();
         case NEW_BUILDER:
            return new ClientInfo.Device.DeviceBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{
               "bitField0_",
               "language_",
               "osv_",
               "make_",
               "model_",
               "hwv_",
               "carrier_",
               "devicetype_",
               "js_",
               "geo_",
               "w_",
               "h_",
               "ppi_",
               "pxratio_",
               "os_",
               "dbt_"
            };
            return GeneratedMessageLite.newMessageInfo(
               DEFAULT_INSTANCE,
               "\u0000\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u1009\b\n\u100b\t\u000b\u100b\n\f\u100b\u000b\r\u1000\f\u000e\u1208\r\u000f\u1003\u000e",
               objects
            );
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<ClientInfo.Device> parser = PARSER;
            if (parser == null) {
               synchronized (ClientInfo.Device.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class DeviceBuilder
         extends GeneratedMessageLite.Builder<ClientInfo.Device, ClientInfo.Device.DeviceBuilder>
         implements MessageLiteOrBuilder {
         public DeviceBuilder() {
            super(ClientInfo.Device.getDefaultInstance());
         }

         public final void setCarrier(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setCarrier((ClientInfo.Device)this.instance, value);
         }

         public final void setDbt(long value) {
            this.copyOnWrite();
            ClientInfo.Device.setDbt((ClientInfo.Device)this.instance, value);
         }

         public final void setDevicetype(int value) {
            this.copyOnWrite();
            ClientInfo.Device.setDevicetype((ClientInfo.Device)this.instance, value);
         }

         public final void setGeo(ClientInfo.Geo value) {
            this.copyOnWrite();
            ClientInfo.Device.setGeo((ClientInfo.Device)this.instance, value);
         }

         public final void setH(int value) {
            this.copyOnWrite();
            ClientInfo.Device.setH((ClientInfo.Device)this.instance, value);
         }

         public final void setHwv(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setHwv((ClientInfo.Device)this.instance, value);
         }

         public final void setJs() {
            this.copyOnWrite();
            ClientInfo.Device.setJs((ClientInfo.Device)this.instance);
         }

         public final void setLanguage(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setLanguage((ClientInfo.Device)this.instance, value);
         }

         public final void setMake(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setMake((ClientInfo.Device)this.instance, value);
         }

         public final void setModel(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setModel((ClientInfo.Device)this.instance, value);
         }

         public final void setOs(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setOs((ClientInfo.Device)this.instance, value);
         }

         public final void setOsv(String value) {
            this.copyOnWrite();
            ClientInfo.Device.setOsv((ClientInfo.Device)this.instance, value);
         }

         public final void setPpi(int value) {
            this.copyOnWrite();
            ClientInfo.Device.setPpi((ClientInfo.Device)this.instance, value);
         }

         public final void setPxratio(double value) {
            this.copyOnWrite();
            ClientInfo.Device.setPxratio((ClientInfo.Device)this.instance, value);
         }

         public final void setW(int value) {
            this.copyOnWrite();
            ClientInfo.Device.setW((ClientInfo.Device)this.instance, value);
         }
      }
   }

   public static final class Geo extends GeneratedMessageLite<ClientInfo.Geo, ClientInfo.Geo.GeoBuilder> implements MessageLiteOrBuilder {
      private static volatile Parser<ClientInfo.Geo> PARSER;
      public static final int UTCOFFSET_FIELD_NUMBER = 1;
      private static final ClientInfo.Geo DEFAULT_INSTANCE;
      private int bitField0_;
      private int utcoffset_;

      static {
         final ClientInfo.Geo defaultInstance = new ClientInfo.Geo();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(ClientInfo.Geo.class, defaultInstance);
      }

      public static ClientInfo.Geo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static void setUtcoffset(ClientInfo.Geo message, int value) {
         message.bitField0_ |= 1;
         message.utcoffset_ = value;
      }

      public static ClientInfo.Geo.GeoBuilder newBuilder() {
         return (ClientInfo.Geo.GeoBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ClientInfo.Geo();
         case NEW_BUILDER:
            return new ClientInfo.Geo.GeoBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "utcoffset_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<ClientInfo.Geo> parser = PARSER;
            if (parser == null) {
               synchronized (ClientInfo.Geo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class GeoBuilder extends GeneratedMessageLite.Builder<ClientInfo.Geo, ClientInfo.Geo.GeoBuilder> implements MessageLiteOrBuilder {
         public GeoBuilder() {
            super(ClientInfo.Geo.getDefaultInstance());
         }

         public final void setUtcoffset(int value) {
            this.copyOnWrite();
            ClientInfo.Geo.setUtcoffset((ClientInfo.Geo)this.instance, value);
         }
      }
   }

   public static final class InitStatus extends GeneratedMessageLite<InitStatus, InitStatus.InitStatusBuilder> implements MessageLiteOrBuilder {
      public static final int INITIALIZED_FIELD_NUMBER = 1;
      private static volatile Parser<InitStatus> PARSER;
      private static final InitStatus DEFAULT_INSTANCE;
      private int bitField0_;
      private boolean initialized_;

      static {
         final InitStatus defaultInstance = new InitStatus();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(InitStatus.class, defaultInstance);
      }

      public static InitStatus getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static void setInitialized(InitStatus message, boolean value) {
         message.bitField0_ |= 1;
         message.initialized_ = value;
      }

      public static InitStatus.InitStatusBuilder newBuilder() {
         return (InitStatus.InitStatusBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new InitStatus();
         case NEW_BUILDER:
            return new InitStatus.InitStatusBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "initialized_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<InitStatus> parser = PARSER;
            if (parser == null) {
               synchronized (InitStatus.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class InitStatusBuilder
         extends GeneratedMessageLite.Builder<InitStatus, InitStatus.InitStatusBuilder>
         implements MessageLiteOrBuilder {
         public InitStatusBuilder() {
            super(InitStatus.getDefaultInstance());
         }

         public final void setInitialized(boolean value) {
            this.copyOnWrite();
            InitStatus.setInitialized((InitStatus)this.instance, value);
         }
      }
   }

   public static final class Privacy extends GeneratedMessageLite<ClientInfo.Privacy, ClientInfo.Privacy.PrivacyBuilder> implements MessageLiteOrBuilder {
      public static final int CCPA_FIELD_NUMBER = 1;
      public static final int COPPA_FIELD_NUMBER = 3;
      public static final int GDPR_FIELD_NUMBER = 2;
      private static volatile Parser<ClientInfo.Privacy> PARSER;
      public static final int TCF_CONSENT_STRING_FIELD_NUMBER = 5;
      public static final int US_PRIVACY_FIELD_NUMBER = 4;
      private static final ClientInfo.Privacy DEFAULT_INSTANCE;
      private int bitField0_;
      private boolean ccpa_;
      private boolean coppa_;
      private boolean gdpr_;
      private String tcfConsentString_ = "";
      private String usPrivacy_ = "";

      static {
         final ClientInfo.Privacy defaultInstance = new ClientInfo.Privacy();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(ClientInfo.Privacy.class, defaultInstance);
      }

      public static ClientInfo.Privacy getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static void setCcpa(ClientInfo.Privacy message, boolean value) {
         message.bitField0_ |= 1;
         message.ccpa_ = value;
      }

      public static void setCoppa(ClientInfo.Privacy message, boolean value) {
         message.bitField0_ |= 4;
         message.coppa_ = value;
      }

      public static void setGdpr(ClientInfo.Privacy message, boolean value) {
         message.bitField0_ |= 2;
         message.gdpr_ = value;
      }

      public static void setTcfConsentString(ClientInfo.Privacy message, String value) {
         message.bitField0_ |= 16;
         message.tcfConsentString_ = value;
      }

      public static void setUsPrivacy(ClientInfo.Privacy message, String value) {
         value.getClass();
         message.bitField0_ |= 8;
         message.usPrivacy_ = value;
      }

      public static ClientInfo.Privacy.PrivacyBuilder newBuilder() {
         return (ClientInfo.Privacy.PrivacyBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ClientInfo.Privacy();
         case NEW_BUILDER:
            return new ClientInfo.Privacy.PrivacyBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "ccpa_", "gdpr_", "coppa_", "usPrivacy_", "tcfConsentString_"};
            return GeneratedMessageLite.newMessageInfo(
               DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1208\u0003\u0005\u1208\u0004", objects
            );
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<ClientInfo.Privacy> parser = PARSER;
            if (parser == null) {
               synchronized (ClientInfo.Privacy.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static final class PrivacyBuilder
         extends GeneratedMessageLite.Builder<ClientInfo.Privacy, ClientInfo.Privacy.PrivacyBuilder>
         implements MessageLiteOrBuilder {
         public PrivacyBuilder() {
            super(ClientInfo.Privacy.getDefaultInstance());
         }

         public final void setCcpa(boolean value) {
            this.copyOnWrite();
            ClientInfo.Privacy.setCcpa((ClientInfo.Privacy)this.instance, value);
         }

         public final void setCoppa(boolean value) {
            this.copyOnWrite();
            ClientInfo.Privacy.setCoppa((ClientInfo.Privacy)this.instance, value);
         }

         public final void setGdpr(boolean value) {
            this.copyOnWrite();
            ClientInfo.Privacy.setGdpr((ClientInfo.Privacy)this.instance, value);
         }

         public final void setTcfConsentString(String value) {
            this.copyOnWrite();
            ClientInfo.Privacy.setTcfConsentString((ClientInfo.Privacy)this.instance, value);
         }

         public final void setUsPrivacy(String value) {
            this.copyOnWrite();
            ClientInfo.Privacy.setUsPrivacy((ClientInfo.Privacy)this.instance, value);
         }
      }
   }
}
