/*
 * Stand-in for the Mono runtime's native side: one forwarder per shape of JNI signature that the
 * peers use. Runtime.bind registers the forwarder for a peer's n_* native; a call boxes the
 * arguments and hands them to Runtime.forward, and returns its result to the peer.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

static jclass runtime, object, integer;
static jmethodID forward, valueOf, booleanValue;

static jobject call(JNIEnv *env, jobject self, int count, ...) {
    jobjectArray arguments = (*env)->NewObjectArray(env, count, object, NULL);
    va_list list;
    va_start(list, count);
    for (int i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, arguments, i, va_arg(list, jobject));
    }
    va_end(list);
    return (*env)->CallStaticObjectMethod(env, runtime, forward, self, arguments);
}

static void v(JNIEnv *env, jobject self) {
    call(env, self, 0);
}

static void v_l(JNIEnv *env, jobject self, jobject a) {
    call(env, self, 1, a);
}

static void v_ll(JNIEnv *env, jobject self, jobject a, jobject b) {
    call(env, self, 2, a, b);
}

static void v_ill(JNIEnv *env, jobject self, jint i, jobject a, jobject b) {
    call(env, self, 3, (*env)->CallStaticObjectMethod(env, integer, valueOf, i), a, b);
}

static jboolean z_l(JNIEnv *env, jobject self, jobject a) {
    jobject result = call(env, self, 1, a);
    return result != NULL && (*env)->CallBooleanMethod(env, result, booleanValue);
}

static jobject l_lll(JNIEnv *env, jobject self, jobject a, jobject b, jobject c) {
    return call(env, self, 3, a, b, c);
}

static const struct {
    const char *shape;
    void *forwarder;
} forwarders[] = {
    {"()V", v}, {"(L)V", v_l}, {"(LL)V", v_ll}, {"(ILL)V", v_ill}, {"(L)Z", z_l}, {"(LLL)L", l_lll},
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass type, jclass peer, jstring name,
                                                      jstring signature, jstring shape) {
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, type);
        object = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
        integer = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Integer"));
        forward = (*env)->GetStaticMethodID(env, type, "forward",
                                            "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
        booleanValue = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Boolean"), "booleanValue", "()Z");
    }
    const char *s = (*env)->GetStringUTFChars(env, shape, NULL);
    void *forwarder = NULL;
    for (size_t i = 0; i < sizeof forwarders / sizeof *forwarders; i++) {
        if (strcmp(forwarders[i].shape, s) == 0) {
            forwarder = forwarders[i].forwarder;
        }
    }
    if (forwarder == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError"), s);
    } else {
        JNINativeMethod method = {(char *) (*env)->GetStringUTFChars(env, name, NULL),
                                  (char *) (*env)->GetStringUTFChars(env, signature, NULL), forwarder};
        (*env)->RegisterNatives(env, peer, &method, 1);
        (*env)->ReleaseStringUTFChars(env, name, method.name);
        (*env)->ReleaseStringUTFChars(env, signature, method.signature);
    }
    (*env)->ReleaseStringUTFChars(env, shape, s);
}
