/*
 * Scans the class files of the configured packages once, when the bean initializes. It turns each
 * class carrying @ProxyServcieNotes into a ProxyServiceResource, and each @ProxyInterfaceParam
 * class into a map of its documented properties. Both results then go to every
 * ProxyServiceResourceProcessor bean. load drives the scan and calls processService for service
 * classes and processInterfaceParam for parameter classes, and both of those use processField for
 * each @ProxyField.
 */
package cn.nortalin.servicedoc.service.proxyservice;

import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyInterfaceParam;
import cn.nortalin.servicedoc.annotations.ProxyOperation;
import cn.nortalin.servicedoc.annotations.ProxyParam;
import cn.nortalin.servicedoc.annotations.ProxyReturn;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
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
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Spring calls setBeanFactory before afterPropertiesSet, so beanFactory is ready when load runs.
 */
public class ServiceResourceLoader implements InitializingBean, BeanFactoryAware {

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * Collected once in the constructor; with no processor beans the scan still runs, but nothing
     * receives its results.
     */
    private final List<ProxyServiceResourceProcessor> resourceProcessor;

    private String RESOURCE_PATTERN = "/**/*.class";

    /**
     * Empty by default, in which case load replaces it with the auto-configuration packages.
     */
    @Value("${nortalin.resource.basePackage:}")
    private String[] packagesToScan;

    @Value("${spring.application.name:}")
    private String applicationName;

    private BeanFactory beanFactory;

    public ServiceResourceLoader(ObjectProvider<ProxyServiceResourceProcessor> resourceProcessorList) {
        this.resourceProcessor = resourceProcessorList.stream().collect(Collectors.toList());
    }

    private void load() {
        if (packagesToScan == null || packagesToScan.length == 0) {
            // Falls back to the packages registered for auto-configuration and logs them at info
            // level.
            packagesToScan = AutoConfigurationPackages.get(this.beanFactory).toArray(new String[0]);
            logger.info("未配置资源类扫描路径（nortalin.resource.basePackage），使用默认路径：" + Arrays.toString(packagesToScan));
        }

        // One resource a module code: where a module has both, the producer is kept over the consumer.
        Map<String, ProxyServiceResource> resources = new LinkedHashMap<>();
        // Keyed by @ProxyInterfaceParam.paramName, so a later class with the same name replaces
        // the map of an earlier one.
        HashMap<String, HashMap> interfaceParams = new HashMap<>();

        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        // Reads class metadata from the bytecode without loading the class, so abstract classes
        // are skipped before Class.forName runs.
        MetadataReaderFactory metadataReaderFactory = new CachingMetadataReaderFactory(resolver);
        for (String pkg : packagesToScan) {
            String pattern = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX
                    + ClassUtils.convertClassNameToResourcePath(pkg) + RESOURCE_PATTERN;
            try {
                for (Resource resource : resolver.getResources(pattern)) {
                    ClassMetadata classMetadata = metadataReaderFactory.getMetadataReader(resource).getClassMetadata();
                    //接口描述消费方，保留；抽象类跳过
                    if (classMetadata.isAbstract() && !classMetadata.isInterface()) {
                        continue;
                    }
                    Class<?> clazz;
                    try {
                        // With initialize set to false, static initializers do not run; catching
                        // Throwable also covers the linkage errors of a class whose dependencies
                        // cannot be loaded.
                        clazz = Class.forName(classMetadata.getClassName(), false, this.getClass().getClassLoader());
                    } catch (Throwable e) {
                        logger.debug("类不存在或无法实例化（比如依赖的import类文件不存在）：" + classMetadata.getClassName(), e);
                        continue;
                    }

                    ProxyServiceResource proxyServiceResource = processService(clazz);
                    // Example: for module a, producer A1Producer is scanned first and put;
                    // interface A2Consumer is then skipped, because the key exists and it is a
                    // consumer. In the reverse order, the consumer is put and the producer
                    // replaces it. When two producers share a module, the one scanned later is
                    // kept.
                    if (proxyServiceResource != null && (!resources.containsKey(proxyServiceResource.getModuleCode())
                            || ProxyServiceResource.TYPE_PRODUCER.equals(proxyServiceResource.getType()))) {
                        resources.put(proxyServiceResource.getModuleCode(), proxyServiceResource);
                    }

                    // Class.getAnnotation does not search interfaces the way processService's
                    // lookup does; the two checks are independent, so one class can be both a
                    // service and a parameter class.
                    ProxyInterfaceParam paramAnno = clazz.getAnnotation(ProxyInterfaceParam.class);
                    if (paramAnno != null) {
                        interfaceParams.put(paramAnno.paramName(), processInterfaceParam(clazz));
                    }
                }
            } catch (IOException e) {
                // A failure to list resources stops the whole scan, and bean initialization with
                // it.
                throw new RuntimeException("获取资源文件错误：" + pattern, e);
            }
        }

        if (logger.isInfoEnabled()) {
            logger.info("资源扫描完成，ProxyService资源数量：" + resources.size());
        }
        for (ProxyServiceResourceProcessor processor : resourceProcessor) {
            // The map goes to a processor before any resource does, so each processor already has
            // the parameter descriptions when the resources arrive.
            processor.doProcessMap(interfaceParams);
            resources.values().forEach(processor::doProcess);
        }
    }

    private ProxyServiceResource processService(Class<?> clazz) {
        // findAnnotation also searches interfaces and superclasses, so an implementing class
        // inherits its interface's module code and becomes the producer entry.
        ProxyServcieNotes resourceAnno = AnnotationUtils.findAnnotation(clazz, ProxyServcieNotes.class);
        if (resourceAnno == null) {
            return null;
        }
        ProxyServiceResource proxyServiceResource = new ProxyServiceResource();
        proxyServiceResource.setModuleCode(resourceAnno.moduleCode());
        proxyServiceResource.setModuleName(resourceAnno.moduleName());
        proxyServiceResource.setType(clazz.isInterface() ? ProxyServiceResource.TYPE_CONSUMER : ProxyServiceResource.TYPE_PRODUCER);
        proxyServiceResource.setOwner(applicationName);

        // getMethods returns public methods, including inherited ones, in no fixed order. On a
        // producer class, findAnnotation finds @ProxyOperation on the interface method being
        // implemented, so OrderServiceImpl documents the methods that OrderService declares.
        for (Method method : clazz.getMethods()) {
            ProxyOperation optAnno = AnnotationUtils.findAnnotation(method, ProxyOperation.class);
            if (optAnno == null) {
                continue;
            }
            ProxyServiceOperate operate = new ProxyServiceOperate();
            operate.setDescription(optAnno.value());
            operate.setSince(optAnno.since());
            operate.setMethodName(method.getName());
            ProxyReturn returnAnno = AnnotationUtils.findAnnotation(method, ProxyReturn.class);
            if (returnAnno != null) {
                operate.setReturnType(returnAnno.value().getName());
                operate.setReturnDescription(returnAnno.description());
            }
            ProxyParam paramAnno = AnnotationUtils.findAnnotation(method, ProxyParam.class);
            if (paramAnno != null) {
                for (ProxyField proxyField : paramAnno.value()) {
                    operate.getParamMaps().add(processField(proxyField));
                }
            }
            proxyServiceResource.getMethods().add(operate);
        }
        return proxyServiceResource;
    }

    //@ProxyInterfaceParam 类型的属性：字段或get方法上的 @ProxyField
    private HashMap<String, ProxyServiceOperateParam> processInterfaceParam(Class<?> clazz) {
        // Fields come first through doWithFields, which includes private and superclass fields;
        // public methods follow, and a getter with the same @ProxyField name replaces that field's
        // entry. Example: OrderCondition yields status from its field and customerId from its
        // getter.
        HashMap<String, ProxyServiceOperateParam> params = new HashMap<>();
        ReflectionUtils.doWithFields(clazz, field -> {
            ProxyField proxyField = field.getAnnotation(ProxyField.class);
            if (proxyField != null) {
                params.put(proxyField.name(), processField(proxyField));
            }
        });
        for (Method method : clazz.getMethods()) {
            ProxyField proxyField = AnnotationUtils.findAnnotation(method, ProxyField.class);
            if (proxyField != null) {
                params.put(proxyField.name(), processField(proxyField));
            }
        }
        return params;
    }

    private ProxyServiceOperateParam processField(ProxyField proxyField) {
        ProxyServiceOperateParam param = new ProxyServiceOperateParam();
        param.setParamName(proxyField.name());
        param.setDescription(proxyField.description());
        param.setRequired(proxyField.required());
        param.setDefaultValue(proxyField.defaultValue());
        param.setParamType(proxyField.type().getName());
        return param;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs the scan once, after constructor injection and property binding, so every processor
        // bean in the list receives the results during startup.
        load();
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }
}
