/*
 * Message class whose dynamicMethod hands back its default instance, a builder, a new instance or
 * schema data, chosen by the code passed in.
 */
package unnamed;

public final class DeviceSettingsMessage extends LiteMessage {
    private int bitField;
    private ProtoFieldA firstField;
    private ProtoFieldB secondField;

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        // The code is shifted down by one before the switch, so 1 yields the byte 1, 3 the schema,
        // 4 a new instance, 5 a builder and 6 the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] defaultValues = new Object[]{"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", defaultValues);
            case 3:
                return new DeviceSettingsMessage();
            case 4:
                return new DeviceSettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, such as 2, throws a NullPointerException.
                throw null;
        }
    }

    /**
     * The instance is registered with the base class as soon as the class loads.
     */
    private static final DeviceSettingsMessage DEFAULT_INSTANCE = new DeviceSettingsMessage();
    static {
        registerDefaultInstance(DeviceSettingsMessage.class, DEFAULT_INSTANCE);
    }

}
