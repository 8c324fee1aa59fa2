/*
 * Scans compiled classes under the configured packages during bean initialization, turns annotated
 * classes into event documentation records and hands each record to every registered
 * EventResourceProcessor. afterPropertiesSet calls load, which needs the bean factory stored by
 * setBeanFactory only when no packages are configured. For each concrete class, load runs
 * processEventService, processEventObject and processHandler in that order. processEventService
 * describes every @EventOperation method and its @EventParam fields, using getListStringMap and
 * getFileds to render parameter types as pretty-printed JSON field maps. After all packages are
 * scanned, init is called on each processor once.
 */
package cn.nortalin.servicedoc.service.event;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.annotation.EventPublish;
import cn.nortalin.event.annotation.EventService;
import cn.nortalin.servicedoc.annotations.EventField;
import cn.nortalin.servicedoc.annotations.EventOperation;
import cn.nortalin.servicedoc.annotations.EventParam;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigurationPackages;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.ClassMetadata;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring fills the fields: packagesToScan and applicationName from properties, beanFactory through
 * setBeanFactory and the processors through the constructor; load then runs once from
 * afterPropertiesSet.
 */
public class EventResourceLoader implements InitializingBean, BeanFactoryAware {

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * Each record goes to the processors in this list's order, and the list cannot be changed
     * after construction.
     */
    private final List<EventResourceProcessor> resourceProcessor;

    /**
     * Appended to the package path so the pattern matches every .class file in the package and in
     * all its sub-packages.
     */
    private String RESOURCE_PATTERN = "/**/*.class";

    /**
     * Shared by processEventService and getFileds to write maps as pretty-printed JSON.
     */
    private ObjectMapper om = new ObjectMapper();

    /**
     * The empty default leaves no configured packages, which load replaces with the
     * auto-configuration packages; a comma-separated value becomes several entries.
     */
    @Value("${nortalin.resource.basePackage:}")
    private String[] packagesToScan;

    /**
     * Stored as the owner of publisher and handler records, and empty when the property is unset.
     */
    @Value("${spring.application.name:}")
    private String applicationName;

    private HashMap<EventObjectResouce,List<EventAction>> result = new HashMap<>();

    // Bean types whose fields getFileds is reading, so a type met again inside itself is not
    // read anew.
    private final Set<String> filedsInProgress = new HashSet<>();

    /**
     * Read only by load, to look up the auto-configuration packages when none are configured.
     */
    private BeanFactory beanFactory;



    public EventResourceLoader(ObjectProvider<EventResourceProcessor> eventResourceProcessor) {
        // Collects every processor bean available at construction; with none registered, load
        // still scans and logs but hands records to no one.
        this.resourceProcessor = Collections.unmodifiableList(new ArrayList(eventResourceProcessor.stream().collect(Collectors.toList())));
    }

    private void load() {
        // Falls back to the packages Spring Boot registered for auto-configuration, taken from the
        // bean factory.
        if (packagesToScan == null || packagesToScan.length == 0) {
            List<String> packages = AutoConfigurationPackages.get(this.beanFactory);
            packagesToScan = packages.toArray(new String[0]);
            logger.info("未配置资源类扫描路径（nortalin.resource.basePackage），使用默认路径：" + Arrays.toString(packagesToScan));
        }

        // total counts publisher records and handlerTotal counts handler records; service records
        // are not counted.
        int total = 0;
        int handlerTotal = 0;
        if(logger.isInfoEnabled()){
            logger.info("准备扫描Event资源：" + Arrays.toString(packagesToScan));
        }

        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        for(String pkg : packagesToScan){
            String pattern = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX
                    + ClassUtils.convertClassNameToResourcePath(pkg) + RESOURCE_PATTERN;
            Resource[] resources;
            try {
                resources = resolver.getResources(pattern);
            }catch (IOException e){
                throw new RuntimeException("获取资源文件错误："+pattern,e);
            }
            //MetadataReader 的工厂类
            MetadataReaderFactory metadataReaderFactory = new CachingMetadataReaderFactory(resolver);

            for(Resource resource : resources){
                MetadataReader reader;
                try {
                    // A metadata read failure aborts the whole scan with a RuntimeException,
                    // whereas a class that fails to load below is only skipped.
                    reader = metadataReaderFactory.getMetadataReader(resource);
                } catch (IOException e) {
                    throw new RuntimeException("获取资源元数据错误："+resource ,e);
                }

                if (resource.isReadable()) {
                    ClassMetadata classMetadata = reader.getClassMetadata();
                    //是接口或抽象类则跳过
                    if (classMetadata.isInterface() || classMetadata.isAbstract()) {
                        continue;
                    }
                    Class<?> clazz;
                    try {
                        // Loads without running static initializers (initialize is false), through
                        // this class's loader; any Throwable, including linkage errors from
                        // missing dependencies, is logged at debug and the class is skipped.
                        clazz = Class.forName(classMetadata.getClassName(), false, this.getClass().getClassLoader());
                    } catch (Throwable e) {
                        logger.debug("类不存在或无法实例化（比如依赖的import类文件不存在）：" + classMetadata.getClassName(), e);
                        continue;
                    }

                    try{
                        // The three record kinds are checked independently, so a class carrying
                        // several annotations reaches the processors once per kind. JSON and
                        // class-lookup failures here are printed and do not stop the other two
                        // steps, but RuntimeExceptions for invalid declarations propagate and fail
                        // bean initialization.
                        EventServiceResource eventServiceResource = processEventService(clazz);
                        // Null means the class lacks @EventService or its annotations could not be
                        // read.
                        if (!ObjectUtils.isEmpty(eventServiceResource)){
                            for (EventResourceProcessor eventResourceProcessor:resourceProcessor){
                                eventResourceProcessor.doProcess(eventServiceResource);
                            }
                        }
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    EventObjectResouce eventObjectResouce= processEventObject(clazz);
                    if (!ObjectUtils.isEmpty(eventObjectResouce)){
                        total++;
                        for (EventResourceProcessor eventResourceProcessor:resourceProcessor){
                            eventResourceProcessor.doProcess(eventObjectResouce);
                        }
                    }
                    EventHandlerResouce eventHandlerResouce = processHandler(clazz);
                    if (!ObjectUtils.isEmpty(eventHandlerResouce)){
                        handlerTotal++;
                        for (EventResourceProcessor eventResourceProcessor:resourceProcessor){
                            eventResourceProcessor.doProcess(eventHandlerResouce);
                        }
                    }

                }

            }
        }

        if(logger.isInfoEnabled()){
            logger.info("资源扫描完成，Event资源数量：" + total);
            logger.info("资源扫描完成，EventHandler资源数量：" + handlerTotal);
        }
        // Runs once, after every package is scanned, so each processor's init sees the complete
        // set of records.
        for (EventResourceProcessor eventResourceProcessor:resourceProcessor){
            eventResourceProcessor.init();
        }
    }

    private EventHandlerResouce processHandler(Class<?> clazz) {
        try{
            EventHandler resourceAnno = AnnotationUtils.findAnnotation(clazz, EventHandler.class);
            if (resourceAnno == null){
                return null;
            }
            EventHandlerResouce eventHandlerResouce = new EventHandlerResouce();
            eventHandlerResouce.setModuleCode(resourceAnno.moduleCode());
            eventHandlerResouce.setActionName(resourceAnno.actionName());
            eventHandlerResouce.setHanderClass(clazz.getTypeName());
            eventHandlerResouce.setDescription(resourceAnno.value());
            eventHandlerResouce.setOwner(applicationName);
            return eventHandlerResouce;
        }catch (ArrayStoreException e){
            //要解析的类不在同一个target目录下，会存在解析不出来的问题（解析依赖资源文件，类找不到了）
            logger.info(clazz.getTypeName()+"不存在或未被加载。");
        }
        return null;
    }

    private EventServiceResource processEventService(Class<?> clazz) throws JsonProcessingException, ClassNotFoundException {
        List<EventAction> eventActionList = new ArrayList<>();
        try{
            EventService resourceAnno = AnnotationUtils.findAnnotation(clazz, EventService.class);
            if (resourceAnno == null){
                return null;
            }

            EventServiceResource eventServiceResource = new EventServiceResource();
            eventServiceResource.setDescription(resourceAnno.moduleName());
            // Void stands for no event class, so the record falls back to the annotated class
            // itself; eventClass=Void on a.B records a.B.
            if (resourceAnno.eventClass().getTypeName().equals(Void.class.getTypeName())){
                eventServiceResource.setEventClass(clazz.getTypeName());
            }else{
                eventServiceResource.setEventClass(resourceAnno.eventClass().getTypeName());
            }
            eventServiceResource.setModuleCode(resourceAnno.moduleCode());
            Method[] methods = ReflectionUtils.getAllDeclaredMethods(clazz);
            for(Method method:methods){
                EventOperation optAnno = AnnotationUtils.findAnnotation(method, EventOperation.class);
                if (optAnno != null){
                    //解析所有出现的注解@EventOperation里面的类型与 @EventService 上的类型需一致
                    if (!resourceAnno.eventClass().equals(optAnno.eventClass())){
                        // Compared by class identity with the service's eventClass, so a service
                        // left at Void accepts only operations also left at Void.
                        throw new RuntimeException(clazz.getTypeName()+"中包含了不匹配的"+optAnno.eventClass().getTypeName());
                    }
                    EventAction eventAction= new EventAction();
                    eventAction.setActionName(optAnno.actionName());
                    eventAction.setDescription(optAnno.value());
                    eventAction.setSince(optAnno.since());
                    // dataObject stays unset for Void; because eventClass must equal the
                    // service's, every action of one service gets the same dataObject.
                    if (!optAnno.eventClass().getName().equals(Void.class.getTypeName())){
                        eventAction.setDataObject(optAnno.eventClass().getName());
                    }

                    eventServiceResource.getActions().add(eventAction);
                    EventParam optParamAnno = AnnotationUtils.findAnnotation(method, EventParam.class);
                    if (optParamAnno != null){
                        EventField[] value = optParamAnno.value();
                        for(EventField eventField:value){
                            EventActionParam eventActionParam = new EventActionParam();
                            eventActionParam.setParamName(eventField.name());
                            eventActionParam.setDescription(eventField.description());
                            eventActionParam.setDefaultValue(eventField.defaultValue());
                            // The branch below picks how the type is described: Map is rejected, a
                            // type directly implementing Collection gets its type arguments from
                            // the method parameter (paramType stays unset), simple types record
                            // their name, the five listed wrapper arrays record Array, and
                            // anything else becomes a JSON field map.
                            Class type = eventField.type();

                            // Rejects Map and every type that implements it.
                            if (Map.class.isAssignableFrom(type)){
                                throw new RuntimeException("请将"+clazz.getTypeName()+"中【"+method.toString()+"】参数封装成JavaBean格式");
                            }else{
                                // Only interfaces declared directly on the type are checked: Set,
                                // which extends Collection directly, matches, while a type
                                // reaching Collection only through a super-interface or superclass
                                // does not.
                                Class<?>[] interfaces = type.getInterfaces();
                                boolean haveCollection = false;
                                if(!ObjectUtils.isEmpty(interfaces)){
                                    List<Class<?>> classes =  Arrays.asList(interfaces);
                                    if (classes.contains(Collection.class)){
                                        haveCollection = true;
                                    }
                                }
                                if (haveCollection){
                                        Parameter[] parameters = method.getParameters();
                                        for (Parameter parameter : parameters) {
                                            // Reflective parameter names equal the source names
                                            // only when the code is compiled with -parameters;
                                            // otherwise they read arg0, arg1 and so on, no
                                            // parameter matches, and the type arguments stay
                                            // unset.
                                            if (parameter.getName().equals(eventField.name())){
                                            // The cast requires the parameter to be declared with
                                            // type arguments, such as Set<String> rather than a
                                            // raw Set.
                                            ParameterizedType parameterizedType = (ParameterizedType)parameter.getParameterizedType();
                                            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                                            Map<String, String> arg = getListStringMap(actualTypeArguments);
                                            // With one argument only that argument's entry is
                                            // stored: Set<String> gives java.lang.String, while
                                            // Set<User> gives User's JSON field map. With more
                                            // arguments the whole name-to-entry map is written as
                                            // JSON.
                                            if (actualTypeArguments.length ==1){
                                                eventActionParam.setParamActualTypeArguments(arg.get(actualTypeArguments[0].getTypeName()));
                                            }else{
                                                String s = om.writerWithDefaultPrettyPrinter().writeValueAsString(arg);
                                                eventActionParam.setParamActualTypeArguments(s);
                                            }

                                        }
                                    }
                                }else if (isPrimitive(type)){//基本类型直接记录类型名
                                    eventActionParam.setParamType(eventField.type().getName());
                                }else if (!ObjectUtils.isEmpty(isPrimitiveArray(type))){//状态为Array则为数组
                                    eventActionParam.setParamType(isPrimitiveArray(type));
                                }else{
                                    try{
                                        // paramType keeps the class name, and the field map's JSON
                                        // goes in the type-arguments slot.
                                        String fileds = getFileds(type.getName());
                                        eventActionParam.setParamType(eventField.type().getName());
                                        eventActionParam.setParamActualTypeArguments(fileds);
                                    } catch (JsonProcessingException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            // Every declared field is added, including one whose collection branch
                            // found no matching parameter.
                            eventAction.getParamMaps().add(eventActionParam);


                        }

                    }


                }


            }

            return eventServiceResource;
        }catch (ArrayStoreException e){
            //要解析的类不在同一个target目录下，会存在解析不出来的问题（解析依赖资源文件，类找不到了）
            logger.info(clazz.getTypeName()+"不存在或未被加载。");
        }

        return null;
    }

    @NotNull
    private Map<String, String> getListStringMap(Type[] actualTypeArguments) throws ClassNotFoundException, JsonProcessingException {
        // Maps each type argument's name either to itself, for types isPrimitive accepts, or to
        // getFileds' JSON, in argument order through the LinkedHashMap; two equal arguments such
        // as (String, String) collapse to one entry. Class.forName needs a plain class name, so a
        // nested generic argument such as List<String> throws ClassNotFoundException, which load
        // prints, and that service record is dropped.
        Map<String,String> arg = new LinkedHashMap<>(actualTypeArguments.length);
        for (Type actualTypeArgument:actualTypeArguments){
            if (isPrimitive(Class.forName(actualTypeArgument.getTypeName()))){
                arg.put(actualTypeArgument.getTypeName(),actualTypeArgument.getTypeName());
            }else{
                arg.put(actualTypeArgument.getTypeName(),getFileds(actualTypeArgument.getTypeName()));
            }
        }
        return arg;
    }


    private EventObjectResouce processEventObject(Class<?> clazz) {
        try{
            EventPublish resourceAnno = AnnotationUtils.findAnnotation(clazz, EventPublish.class);
            if (resourceAnno == null){
                return null;
            }
            EventObjectResouce eventObjectResouce = new EventObjectResouce();
            eventObjectResouce.setOwner(applicationName);
            if (StringUtils.hasText(resourceAnno.type().name())){
                eventObjectResouce.setType(resourceAnno.type().name());
            }
            EventService eventServiceAnnotation = AnnotationUtils.findAnnotation(clazz, EventService.class);
            eventObjectResouce.setEventClass(clazz.getName());
            if (eventServiceAnnotation !=null){
                eventObjectResouce.setModuleCode(eventServiceAnnotation.moduleCode());
                // Here moduleCode and moduleName come from the annotation, whereas the fallback
                // below stores getModuleName's result as moduleCode and leaves moduleName unset.
                eventObjectResouce.setModuleName(eventServiceAnnotation.moduleName());
            }else {
                Method[] methods = ReflectionUtils.getAllDeclaredMethods(clazz);
                for (Method method:methods){
                    // Each declared or inherited method with this name triggers a fresh instance
                    // and call; the last successful call sets the value.
                    if (method.getName().equals("getModuleName")){
                        try{
                            Type genericSuperclass = clazz.getGenericSuperclass();
                            Object o;
                            if(genericSuperclass instanceof ParameterizedType){
                                //获取泛型类型数组
                                ParameterizedType pt = (ParameterizedType)genericSuperclass;
                                Type[] actualTypes = pt.getActualTypeArguments();
                                // Only the first type argument is used; a generic one is taken by
                                // its raw class.
                                Type actualType = actualTypes[0] instanceof ParameterizedType
                                        ? ((ParameterizedType) actualTypes[0]).getRawType() : actualTypes[0];
                                // Needs a public constructor (Object, String, T), where T is the
                                // raw first type argument of the generic superclass; it receives
                                // this loader, an empty string and null. A class extending
                                // Base<Order> therefore needs a constructor taking (Object,
                                // String, Order).
                                o = clazz.getConstructor(Object.class, String.class, (Class)actualType)
                                        .newInstance(this, "", null);
                            }else{
                                // A superclass without type arguments needs a public (Object,
                                // String, Object) constructor instead.
                                o = clazz.getConstructor(Object.class,String.class,Object.class)
                                        .newInstance(this,"",null);
                            }

                            Object moduleName = method.invoke(o);
                            // getModuleName must return a String or null; null leaves moduleCode
                            // null.
                            eventObjectResouce.setModuleCode((String)moduleName);
                        } catch (IllegalAccessException e) {
                            // Each reflective failure is only printed, and the record is still
                            // returned without a module code.
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return eventObjectResouce;
        }catch (ArrayStoreException e){
            //要解析的类不在同一个target目录下，会存在解析不出来的问题（解析依赖资源文件，类找不到了）
            logger.info(clazz.getTypeName()+"不存在或未被加载。");
        }
        return null;
    }

    //判断类型是否为String或包装类型的数组
    private String isPrimitiveArray(Class clazz){
        // Returns the marker Array only for these five types; primitive arrays such as int[] and
        // any other array type get null, and the caller treats them as beans.
        if (clazz == String[].class || clazz == Integer[].class || clazz == Boolean[].class
                || clazz == Long[].class || clazz == Float[].class){
            return "Array";
        }
        return null;
    }
    //判断类型是否为基本类型、包装类型、String或Date
    private boolean isPrimitive(Class clazz){
        // Accepts exactly String, Date and the int, boolean, long, float and double primitives
        // with their wrappers; any other type, such as short, char or BigDecimal, is treated as a
        // bean by callers.
        if (clazz == String.class || clazz == Date.class
                || clazz == int.class || clazz == Integer.class
                || clazz == boolean.class || clazz == Boolean.class
                || clazz == long.class || clazz == Long.class
                || clazz == float.class || clazz == Float.class
                || clazz == double.class || clazz == Double.class){
            return true;
        }
        return false;
    }


    //解析javaBean 返回一个字符串
    private String getFileds(String className) throws JsonProcessingException {
        // Returns a pretty-printed JSON object mapping each field name to a type name or, for a
        // nested bean, to that bean's own JSON string, so nesting appears as escaped JSON text.
        // Interfaces are described from their getters and classes from their own declared fields,
        // not inherited ones; Map itself returns its plain type name. An unknown class name is
        // printed and gives an empty JSON object, and the HashMap keeps no key order.
        HashMap fileds = new HashMap<>();
        try {
            Class<?> aClass = Class.forName(className);
            //如果类型为interface 则通过其方法get去获取其属性
            if (aClass.isInterface() && !className.equals(Map.class.getTypeName())){
                Method[] methods = ReflectionUtils.getAllDeclaredMethods(aClass);
                for (Method method:methods){
                    if (method.getName().startsWith("get")){
                        // getUserName, for example, gives the key userName, mapped to the getter's
                        // return type name.
                        String name = method.getName().substring(3);
                        String first = name.substring(0, 1);
                        String after = name.substring(1);
                        first = first.toLowerCase();
                        fileds.put(first+ after ,method.getAnnotatedReturnType().getType().getTypeName());
                    }
                }
            }else{
                if (className.equals(Map.class.getTypeName())){
                    return Map.class.getTypeName();
                }
                // Marked before its fields are read and unmarked afterwards, so only types on the
                // current recursion path are cut short; the same type met again in a sibling field
                // is read in full.
                filedsInProgress.add(className);
                Field[] fields = aClass.getDeclaredFields();
                Class superclass = aClass.getSuperclass();
                for (Field field :fields) {
                    // A field counts as a collection when its declared type directly implements a
                    // parameterized interface whose raw type is Collection: a Set<X> field
                    // qualifies, while an ArrayList<X> field, whose direct interfaces do not
                    // include Collection, does not.
                    Type[] genericInterfaces = field.getType().getGenericInterfaces();
                    List<String> types = new ArrayList<>(genericInterfaces.length);
                    for (Type genericInterface:genericInterfaces){
                        if (genericInterface instanceof Class){
                        }else {
                            ParameterizedType interfaceType = (ParameterizedType) genericInterface;
                            if(!ObjectUtils.isEmpty(interfaceType.getRawType())){
                                types.add(interfaceType.getRawType().getTypeName());
                            }
                        }
                    }
                    if(types.contains(Collection.class.getTypeName())){
                        ParameterizedType genericType = (ParameterizedType) field.getGenericType();
                        Type[] actualTypeArguments = genericType.getActualTypeArguments();
                        // A Set<a.Item> field gives List<a.Item>: the label is List whatever the
                        // collection kind, and the element type is not expanded.
                        fileds.put(field.getName(),"List<"+actualTypeArguments[0].getTypeName()+">");
                    }else{
                        //Modifier.isStatic 验证是否为静态属性，去掉值为0或默认状态
                        if (!Modifier.isStatic(field.getModifiers())){
                            if (isPrimitive(field.getType())){
                                fileds.put(field.getName(),field.getType().getTypeName());
                            }else {
                                // Recurses into nested bean types; a type already being read further
                                // up is recorded by its name, so a bean that refers back to itself ends.
                                String nestedFileds = filedsInProgress.contains(field.getType().getTypeName())
                                        ? field.getType().getTypeName() : getFileds(field.getType().getTypeName());
                                fileds.put(field.getName(),nestedFileds);
                            }
                        }else if (Modifier.isStatic(field.getModifiers()) && !(ObjectUtils.isEmpty(superclass) || !superclass.getTypeName().equals("com.goldgov.nortalin.service.ValueMap"))) {
                            fileds.put(field.getName(),field.getType().getTypeName());
                        }
                    }

                }
                filedsInProgress.remove(className);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return om.writerWithDefaultPrettyPrinter().writeValueAsString(fileds);
    }


    /**
     * Scans during bean initialization, so every processor has received all records and its init
     * call before the bean is ready, and any RuntimeException from scanning fails the bean's
     * creation.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        load();
    }

    /**
     * Spring calls this before afterPropertiesSet, so the factory is in place when load needs it.
     */
    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }
}
