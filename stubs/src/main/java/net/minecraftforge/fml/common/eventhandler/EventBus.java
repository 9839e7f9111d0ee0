// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered @SubscribeEvent method whose parameter type the posted event is. */
public class EventBus {
    public final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target) { listeners.add(target); }

    public boolean post(Event event) {
        for (Object target : new ArrayList<Object>(listeners)) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException("A listener failed on " + event, e.getCause());
                    }
                }
            }
        }
        return false;
    }
}
